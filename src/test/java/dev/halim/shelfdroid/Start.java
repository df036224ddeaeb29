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
import java.nio.ByteBuffer;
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
 * The start command (README, Start): the app's activity under Robolectric with the stand-in server running and the
 * host (Host) playing the device; -Dstart.steps="Label=text;Label" types into the field / taps the button so labelled
 * ({server}: the server's address, {https}: its https address), {back} presses the system back button and {browser} opens in the browser the
 * address that the app handed to it; then the screen is saved as a PNG to -Dstart.out (target/start.png). Not a *Test:
 * runs with -Dtest=Start.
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
            // The native graphics look their JNI classes up at their first use (libnativehelper's JniConstants), through
            // a JNIEnv that each caller stores in one global before it waits for the lookup: when the image loader's
            // decoders ask first on two threads at once, the first looks classes up through the other's JNIEnv, fails
            // ("Class not found: java/nio/LongBuffer") and aborts. One call that needs them, on the main thread before the
            // launch, makes that first use a single thread's.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
            launch();
            List<String> texts = settle(current());
            for (String step : System.getProperty("start.steps", "").split(";")) {
                if (step.isBlank()) {
                    continue;
                }
                step = step.replace("{server}", server.url()).replace("{https}", server.secureUrl()).trim();
                if (step.equals("{back}")) {
                    Host.back(current());
                } else if (step.equals("{browser}")) {
                    String url = Host.of().browser;
                    String page = Host.of().browse();
                    System.out.println("browser: " + url + (page == null ? ", its redirect handed to the app"
                            : " shows " + page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()));
                } else {
                    String[] labelText = step.split("=", 2);
                    act(current(), labelText[0].trim(), labelText.length > 1 ? labelText[1] : null);
                }
                texts = settle(current());
            }
            View root = current().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream file = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("start: " + server.url() + " -> " + new File(out).getAbsolutePath() + " showing " + texts);
        } finally {
            Host.of().stop();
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

    // Runs the main looper, and the host (Host.run) between its frames, until the screen's texts have not changed for 2 s
    // (at most 30 s); an activity that the host replaced (a cleared task's) is followed by the one launched.
    static List<String> settle(Activity activity) throws InterruptedException {
        List<String> texts = LoginScreenTest.texts(nodes(activity));
        long end = System.currentTimeMillis() + 30_000;
        for (long same = System.currentTimeMillis(); System.currentTimeMillis() < Math.min(end, same + 2_000); Thread.sleep(20)) {
            Host.of().run(activity);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity = activity.isDestroyed() && launched != null ? current() : activity;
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
        Host.of();
        launched = Robolectric.buildActivity(ACTIVITY, intent).setup();
        return launched;
    }

    // The MainActivity launched last (by launch, or by the host for the app).
    static Activity current() {
        return launched.get();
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
