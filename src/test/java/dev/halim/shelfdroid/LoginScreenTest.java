/*
 * Drives the login screen under Robolectric. Each test hosts a composable in a ComponentActivity
 * and idles the main looper so composition runs, then flattens the unmerged semantics tree into a
 * list of nodes. texts reads the shown and editable strings from that list. click finds a
 * clickable node by the text beneath it or by its test tag, and runs its click action directly.
 * Two tests render the login content from a fixed LoginState and record every emitted event. The
 * third builds a ConnectionViewModel against a running server and waits for the server's refusal
 * to appear on screen.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AccessMode;
import unnamed.ConnectionArgs;
import unnamed.ConnectionViewModel;
import unnamed.IdleState;
import unnamed.LoginComposables;
import unnamed.LoginScreens;
import unnamed.LoginMethod;
import unnamed.LoginState;
import unnamed.MethodsLoaded;
import unnamed.OpenIdLoginButtonPressed;
import unnamed.RetryRequested;

// The login content, hosted in an activity by the real Compose runtime, read through its semantics tree.
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Test
    public void loginContentShowsItsFieldsAndSendsTheLoginEvent() {
        // The state carries the server address, Internet access and the username reader, which the
        // loop below expects to find among the shown texts.
        LoginState state = new LoginState(null, "https://books.example.org", AccessMode.Internet, "reader", null,
                null, null, null, 0);
        List<Object> events = new ArrayList<>();
        List<SemanticsNode> nodes = show(state, events);
        List<String> texts = texts(nodes);
        // Each label and value must appear as its own exact string in the flattened list, so a
        // label merged with its value into one string fails; the message carries the whole list to
        // show what was rendered.
        for (String shown : new String[] {"Server address", "https://books.example.org", "Server access", "Internet",
                "Username", "reader", "Password", "Log in"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        // Composing alone emits nothing, so any event in the list comes from the click below.
        assertTrue(events.isEmpty());
        click(nodes, "Log in");
        // The list must equal exactly one RetryRequested, so a click that emits a second event
        // also fails.
        assertEquals(List.of(RetryRequested.INSTANCE), events);
    }

    @Test
    public void openIdOnlyServerHidesThePasswordFormAndSendsTheRedirectUri() {
        // The same single-method list goes into the state and into MethodsLoaded, so OpenId is the
        // only method the screen is given.
        List<LoginMethod> openIdOnly = List.of(LoginMethod.OpenId);
        LoginState state = new LoginState(null, "https://books.example.org", null, null, AccessMode.Internet, null,
                null, "", "", null, null, openIdOnly, new MethodsLoaded(openIdOnly), false, null, null,
                IdleState.INSTANCE);
        List<Object> events = new ArrayList<>();
        List<SemanticsNode> nodes = show(state, events);
        List<String> texts = texts(nodes);
        // Neither field label may appear anywhere in the tree.
        assertFalse(texts.toString(), texts.contains("Username") || texts.contains("Password"));

        click(nodes, "Log in with OpenID");
        assertEquals(List.of(new OpenIdLoginButtonPressed("app://oauth")), events);
    }

    @Test
    public void loginRouteShowsItsViewModelsServerAndItsButtonReachesTheViewModel() throws Exception {
        // Reuses ConnectionViewModelTest's setup for a running server and its repository, settings
        // and session; the finally block stops that server even when an assertion fails.
        ConnectionViewModelTest base = new ConnectionViewModelTest();
        base.startServer();
        base.start();
        try {
            // a returning user: the stand-in server is the stored one
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> base.model.settings.saveServer(base.server.url(), AccessMode.Internet, (Continuation) c));
            // Built after the save, so its settings already hold the URL the screen is expected to
            // show.
            ConnectionViewModel model = new ConnectionViewModel(base.model.repository, base.model.settings,
                    base.model.session, new ConnectionArgs(false, null));
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            // Stores the model in the activity's ViewModelStore under the AndroidX default key for
            // its class, so a default lookup of ConnectionViewModel in this activity returns this
            // instance.
            activity.getViewModelStore().put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + ConnectionViewModel.class.getCanonicalName(), model);
            List<SemanticsNode> nodes = show(activity, (composer, changed) -> {
                LoginScreens.loginScreen(new ConnectionArgs(false, null), null, (message, c) -> Unit.INSTANCE,
                        () -> Unit.INSTANCE, () -> Unit.INSTANCE, composer, 0);
                return Unit.INSTANCE;
            });
            List<String> texts = texts(nodes);
            assertTrue(texts.toString(), texts.contains("Server address") && texts.contains(base.server.url()));

            click(nodes, "Log in");
            // Polls for up to 15 seconds, idling the main looper and sleeping 20 ms on each pass,
            // because the server's answer reaches the tree only after queued main-thread work
            // runs; the nodes are re-read on each pass since an earlier list is a fixed snapshot.
            for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end
                    && !texts(Start.nodes(activity)).contains("Invalid username or password"); Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }
            // no name was typed: the server refuses the login, and the screen shows the view model's message
            assertTrue(texts(Start.nodes(activity)).toString(), texts(Start.nodes(activity)).contains("Invalid username or password"));
            // the snackbar goes after its time (a test that ends while it shows leaves Compose's main dispatcher waiting
            // for a frame that never comes, which stalls the tests after it)
            for (int i = 0; i < 10 && texts(Start.nodes(activity)).contains("Invalid username or password"); i++) {
                // At most ten settle rounds; the loop ends as soon as a fresh read no longer shows
                // the message.
                Start.settle(activity);
            }
        } finally {
            base.stopServer();
        }
    }

    /**
     * Builds a fresh activity for each call and routes every emitted event into the caller's list,
     * so a test sees only the events its own clicks produce.
     */
    private static List<SemanticsNode> show(LoginState state, List<Object> events) {
        return show(Robolectric.buildActivity(ComponentActivity.class).setup().get(), (composer, changed) -> {
            LoginComposables.loginContent(state, null, "app://oauth", null, event -> {
                events.add(event);
                return Unit.INSTANCE;
            }, composer, 0, 2 | 8);
            return Unit.INSTANCE;
        });
    }

    // Hosts the content in the activity and returns its unmerged semantics nodes.
    static List<SemanticsNode> show(ComponentActivity activity, Function2<Composer, Integer, Unit> content) {
        // setContent needs a composable lambda, so the plain Function2 is wrapped for the Compose
        // runtime; idling the looper afterwards lets the first composition run before the tree is
        // read.
        ComponentActivityKt.setContent(activity, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1, true, content));
        ShadowLooper.idleMainLooper();
        List<SemanticsNode> nodes = new ArrayList<>();
        // The Compose root is found by searching the decor view for a RootForTest, and its
        // unmerged tree keeps each child node separate instead of folding it into its clickable
        // parent.
        collect(root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        return nodes;
    }

    static List<String> texts(List<SemanticsNode> nodes) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            SemanticsConfiguration config = node.getConfig();
            // Text is a list because one node can hold several strings; each is added in order.
            List<AnnotatedString> text = config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) {
                text.forEach(t -> texts.add(t.getText()));
            }
            // A text field's typed value sits under EditableText instead of Text; nodes with
            // neither add nothing, so the result can be shorter than the node list.
            AnnotatedString edited = config.getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            if (edited != null) {
                texts.add(edited.getText());
            }
        }
        return texts;
    }

    // Clicks the clickable node whose own nodes show (or are tagged with) the label.
    static void click(List<SemanticsNode> nodes, String label) {
        for (SemanticsNode node : nodes) {
            SemanticsConfiguration config = node.getConfig();
            List<SemanticsNode> own = new ArrayList<>();
            // own holds the node and all its descendants, so a button matches through the text of
            // its child label node.
            collect(node, own);
            // Nodes are in pre-order, so an outer clickable container holding the label matches
            // before an inner button; only the first match is clicked.
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && (texts(own).contains(label)
                    || label.equals(config.getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null)))) {
                ((Function0<?>) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                return;
            }
        }
        // Reached only when no clickable node shows or is tagged with the label.
        throw new AssertionError("no button " + label);
    }

    /**
     * Depth-first search of the view hierarchy, returning the first RootForTest found or null when
     * there is none.
     */
    static RootForTest root(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = root(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order: a parent is added before its children, which fixes the order that texts and click
     * rely on.
     */
    static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, into);
        }
    }
}
