package dev.halim.shelfdroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.Actions;
import unnamed.AppCore;
import unnamed.CombineLambda;
import unnamed.ConnectionArgs;
import unnamed.ConnectionViewModel;
import unnamed.HomeLibrariesViewModel;
import unnamed.ModuleRegistry;
import unnamed.PasswordChanged;
import unnamed.PreferenceStore;
import unnamed.SessionStore;
import unnamed.SettingsStore;
import unnamed.Switches;
import unnamed.UrlChanged;
import unnamed.UsernameChanged;

// MainActivity's root content (DispatchLambda case 0: the theme over the auth-state gate) on the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class RootContentTest {
    private static final String KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:";

    @Test
    public void signedOutShowsTheLoginRouteAndAfterSigningInTheServersLibraries() throws Exception {
        ConnectionViewModelTest base = new ConnectionViewModelTest();
        base.start();
        try {
            SessionStore session = base.model.session;
            // the settings and auth-state repositories as AppComponent builds them, over the app's settings store
            PreferenceStore prefs = new PreferenceStore(session.dataStore);
            ModuleRegistry settings = new ModuleRegistry(prefs, prefs);
            AppCore auth = new AppCore(session, new SettingsStore(session.dataStore, FlowKt.flowOf(Boolean.TRUE), null));
            ConnectionViewModel login = new ConnectionViewModel(base.model.repository, base.model.settings, session,
                    new ConnectionArgs(false, null));
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            activity.getViewModelStore().put(KEY + ConnectionViewModel.class.getCanonicalName(), login);
            activity.getViewModelStore().put(KEY + HomeLibrariesViewModel.class.getCanonicalName(),
                    new HomeLibrariesViewModel(base.model.repository.api));
            Object firstAuth = first((Flow) auth.second);
            Object firstSession = first((Flow) auth.third);
            List<SemanticsNode> nodes = LoginScreenTest.show(activity, (s, changed) -> {
                State dark = Actions.collectAsState((Flow) settings.cache, Boolean.TRUE, s, 48);
                State dynamic = Actions.collectAsState((Flow) settings.factories, Boolean.FALSE, s, 48);
                State authState = Actions.collectAsState((Flow) auth.second, firstAuth, s, 0);
                State sessionState = Actions.collectAsState((Flow) auth.third, firstSession, s, 0);
                Switches.render((Boolean) dark.getValue(), (Boolean) dynamic.getValue(), ComposableLambdaKt.rememberComposableLambda(
                        1143874859, true, new CombineLambda(activity, authState, sessionState, (byte) 0), s, 54), s, 384);
                return Unit.INSTANCE;
            });
            // no session: the login route
            List<String> texts = LoginScreenTest.texts(nodes);
            assertTrue(texts.toString(), texts.contains("Server address") && texts.contains("Log in"));

            login.handleEvent(new UrlChanged(base.server.url()));
            login.handleEvent(new UsernameChanged("root"));
            login.handleEvent(new PasswordChanged("rootpass"));
            LoginScreenTest.click(nodes, "Log in");
            for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end
                    && !(texts = texts(activity)).contains("Lectures"); Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }
            // the session stored by the login brings the home screen with the server's libraries
            assertTrue(texts.toString(), texts.containsAll(List.of("Audiobooks", "Podcasts", "Lectures")));
            assertFalse(texts.toString(), texts.contains("Server address"));
        } finally {
            base.stop();
        }
    }

    private static Object first(Flow flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, (Continuation) c));
    }

    private static List<String> texts(ComponentActivity activity) {
        List<SemanticsNode> nodes = new ArrayList<>();
        LoginScreenTest.collect(LoginScreenTest.root(activity.getWindow().getDecorView()).getSemanticsOwner()
                .getUnmergedRootSemanticsNode(), nodes);
        return LoginScreenTest.texts(nodes);
    }
}
