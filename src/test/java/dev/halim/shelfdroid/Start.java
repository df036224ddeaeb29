package dev.halim.shelfdroid;

import android.app.Activity;
import android.content.Intent;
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
import androidx.compose.ui.node.RootForTest;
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
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import dev.halim.shelfdroid.core.ui.screen.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubs.MediaServer;
import unnamed.Actions;
import unnamed.AppCore;
import unnamed.AppSettings;
import unnamed.CombineLambda;
import unnamed.ConnectionArgs;
import unnamed.ConnectionRepository;
import unnamed.ConnectionViewModel;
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
    static final Class<? extends Activity> ACTIVITY = MainActivity.class;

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
    static void act(Activity activity, String label, String text) {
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
    static List<String> settle(Activity activity) throws InterruptedException {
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

    // The semantics nodes of every window's compose root (dialogs and popups first, then the activity's).
    static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> nodes = new ArrayList<>();
        List<View> windows = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews());
        windows.remove(activity.getWindow().getDecorView());
        Collections.reverse(windows);
        windows.add(activity.getWindow().getDecorView());
        for (View window : windows) {
            RootForTest root = LoginScreenTest.root(window);
            if (root != null) {
                // a lazy list composes its items when it is measured
                root.measureAndLayoutForTest();
                LoginScreenTest.collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            }
        }
        return nodes;
    }

    private static ActivityController<? extends Activity> launched;

    // Launches MainActivity, first destroying the one launched before (whose root content would still take the keys
    // that RootContent.opened hands on).
    static Activity launch() {
        return launch(null).get();
    }

    static ActivityController<? extends Activity> launch(Intent intent) {
        if (launched != null && !launched.get().isDestroyed()) {
            launched.pause().stop().destroy();
        }
        launched = Robolectric.buildActivity(ACTIVITY, intent).setup();
        return launched;
    }

    // Launches MainActivity and signs in on the server as the given user: the activity at its home screen.
    static Activity signedIn(MediaServer server, String username, String password) throws InterruptedException {
        Activity activity = launch();
        settle(activity);
        act(activity, "Server address", server.url());
        act(activity, "Username", username);
        act(activity, "Password", password);
        settle(activity);
        act(activity, "Log in", null);
        settle(activity);
        return activity;
    }
}
