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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AccessMode;
import unnamed.IdleState;
import unnamed.LoginComposables;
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
        LoginState state = new LoginState(null, "https://books.example.org", AccessMode.Internet, "reader", null,
                null, null, null, 0);
        List<Object> events = new ArrayList<>();
        List<SemanticsNode> nodes = show(state, events);
        List<String> texts = texts(nodes);
        for (String shown : new String[] {"Server address", "https://books.example.org", "Server access", "Internet",
                "Username", "reader", "Password", "Log in"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        assertTrue(events.isEmpty());
        click(nodes, "Log in");
        assertEquals(List.of(RetryRequested.INSTANCE), events);
    }

    @Test
    public void openIdOnlyServerHidesThePasswordFormAndSendsTheRedirectUri() {
        List<LoginMethod> openIdOnly = List.of(LoginMethod.OpenId);
        LoginState state = new LoginState(null, "https://books.example.org", null, null, AccessMode.Internet, null,
                null, "", "", null, null, openIdOnly, new MethodsLoaded(openIdOnly), false, null, null,
                IdleState.INSTANCE);
        List<Object> events = new ArrayList<>();
        List<SemanticsNode> nodes = show(state, events);
        List<String> texts = texts(nodes);
        assertFalse(texts.toString(), texts.contains("Username") || texts.contains("Password"));

        click(nodes, "Log in with OpenID");
        assertEquals(List.of(new OpenIdLoginButtonPressed("app://oauth")), events);
    }

    // Hosts loginContent in an activity and returns its unmerged semantics nodes.
    private static List<SemanticsNode> show(LoginState state, List<Object> events) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            LoginComposables.loginContent(state, null, "app://oauth", null, event -> {
                events.add(event);
                return Unit.INSTANCE;
            }, composer, 0, 2 | 8);
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(activity, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1, true, content));
        ShadowLooper.idleMainLooper();
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        return nodes;
    }

    private static List<String> texts(List<SemanticsNode> nodes) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes) {
            SemanticsConfiguration config = node.getConfig();
            List<AnnotatedString> text = config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) {
                text.forEach(t -> texts.add(t.getText()));
            }
            AnnotatedString edited = config.getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            if (edited != null) {
                texts.add(edited.getText());
            }
        }
        return texts;
    }

    // Clicks the clickable node whose own nodes show (or are tagged with) the label.
    private static void click(List<SemanticsNode> nodes, String label) {
        for (SemanticsNode node : nodes) {
            SemanticsConfiguration config = node.getConfig();
            List<SemanticsNode> own = new ArrayList<>();
            collect(node, own);
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && (texts(own).contains(label)
                    || label.equals(config.getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null)))) {
                ((Function0<?>) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static RootForTest root(View view) {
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

    private static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, into);
        }
    }
}
