package dev.halim.shelfdroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.MediaServer;
import unnamed.Actions;
import unnamed.AppCore;
import unnamed.AppSettings;
import unnamed.CombineLambda;
import unnamed.ConnectionArgs;
import unnamed.ConnectionRepository;
import unnamed.ConnectionViewModel;
import unnamed.HomeLibrariesViewModel;
import unnamed.ModuleRegistry;
import unnamed.PreferenceStore;
import unnamed.ServerApi;
import unnamed.SessionStore;
import unnamed.SettingsStore;
import unnamed.Switches;

/**
 * The start command (README, Start): the app's activity under Robolectric with the stand-in server running;
 * -Dstart.steps="Label=text;Label" types into the field / taps the button so labelled ({server}: the server's
 * address), then the screen is saved as a PNG to -Dstart.out (target/start.png). Not a *Test: runs with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    static final Class<? extends Activity> ACTIVITY = RootActivity.class; // START: dev.halim.shelfdroid.core.ui.screen.MainActivity.class

    @Test
    public void start() throws Exception {
        String out = System.getProperty("start.out", "target/start.png");
        MediaServer server = MediaServer.start(0);
        try {
            Activity activity = Robolectric.buildActivity(ACTIVITY).setup().get();
            List<String> texts = settle(activity);
            for (String step : System.getProperty("start.steps", "").split(";")) {
                if (!step.isBlank()) {
                    String[] labelText = step.replace("{server}", server.url()).split("=", 2);
                    act(activity, labelText[0].trim(), labelText.length > 1 ? labelText[1] : null);
                    texts = settle(activity);
                }
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream file = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("start: " + server.url() + " -> " + new File(out).getAbsolutePath() + " showing " + texts);
        } finally {
            server.stop();
        }
    }

    // Types the text into the field labelled so, or (no text) taps the button labelled so.
    private static void act(Activity activity, String label, String text) {
        if (text == null) {
            LoginScreenTest.click(nodes(activity), label);
            return;
        }
        for (SemanticsNode node : nodes(activity)) {
            List<SemanticsNode> own = new ArrayList<>();
            LoginScreenTest.collect(node, own);
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && LoginScreenTest.texts(own).contains(label)) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> set = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                set.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
                return;
            }
        }
        throw new AssertionError("no field " + label);
    }

    // Runs the main looper until the screen's texts have not changed for 2 s (at most 30 s).
    private static List<String> settle(Activity activity) throws InterruptedException {
        List<String> texts = LoginScreenTest.texts(nodes(activity));
        long end = System.currentTimeMillis() + 30_000;
        for (long same = System.currentTimeMillis(); System.currentTimeMillis() < Math.min(end, same + 2_000); Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            List<String> now = LoginScreenTest.texts(nodes(activity));
            if (!now.equals(texts)) {
                texts = now;
                same = System.currentTimeMillis();
            }
        }
        return texts;
    }

    private static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> nodes = new ArrayList<>();
        LoginScreenTest.collect(LoginScreenTest.root(activity.getWindow().getDecorView()).getSemanticsOwner()
                .getUnmergedRootSemanticsNode(), nodes);
        return nodes;
    }

    /** Until MainActivity builds: its root content as RootContentTest hosts it, over a fresh settings store. */
    public static class RootActivity extends ComponentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            File dir = new File(System.getProperty("java.io.tmpdir"), "start-" + System.nanoTime());
            DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(null, List.of(),
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> new File(dir, "settings.preferences_pb"));
            ServerApi api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store));
            AppSettings appSettings = new AppSettings(store);
            SessionStore session = new SessionStore(store);
            PreferenceStore prefs = new PreferenceStore(store);
            ModuleRegistry settings = new ModuleRegistry(prefs, prefs);
            AppCore auth = new AppCore(session, new SettingsStore(store, FlowKt.flowOf(Boolean.TRUE), null));
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
            getViewModelStore().put(key + ConnectionViewModel.class.getCanonicalName(), new ConnectionViewModel(
                    new ConnectionRepository(api, appSettings, session), appSettings, session, new ConnectionArgs(false, null)));
            getViewModelStore().put(key + HomeLibrariesViewModel.class.getCanonicalName(), new HomeLibrariesViewModel(api));
            Object firstAuth = first((Flow) auth.second);
            Object firstSession = first((Flow) auth.third);
            ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1, true,
                    (Function2<Composer, Integer, Unit>) (s, changed) -> {
                State dark = Actions.collectAsState((Flow) settings.cache, Boolean.TRUE, s, 48);
                State dynamic = Actions.collectAsState((Flow) settings.factories, Boolean.FALSE, s, 48);
                State authState = Actions.collectAsState((Flow) auth.second, firstAuth, s, 0);
                State sessionState = Actions.collectAsState((Flow) auth.third, firstSession, s, 0);
                Switches.render((Boolean) dark.getValue(), (Boolean) dynamic.getValue(), ComposableLambdaKt.rememberComposableLambda(
                        1143874859, true, new CombineLambda(this, authState, sessionState, (byte) 0), s, 54), s, 384);
                return Unit.INSTANCE;
            }));
        }

        private static Object first(Flow flow) {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, (Continuation) c));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
