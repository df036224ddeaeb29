package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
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
import unnamed.LoginComposables;
import unnamed.LoginState;
import unnamed.RetryRequested;

// The login content, hosted in an activity by the real Compose runtime, read through its semantics tree.
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Test
    public void loginContentShowsItsFieldsAndSendsTheLoginEvent() {
        LoginState state = new LoginState(null, "https://books.example.org", AccessMode.Internet, "reader", null,
                null, null, null, 0);
        List<Object> events = new ArrayList<>();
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
        List<String> texts = new ArrayList<>();
        SemanticsNode loginButton = null;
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
            if ("Log in".equals(config.getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) {
                loginButton = node;
            }
        }
        for (String shown : new String[] {"Server address", "https://books.example.org", "Server access", "Internet",
                "Username", "reader", "Password", "Log in"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        assertTrue(events.isEmpty());
        ((Function0<?>) loginButton.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        assertEquals(List.of(RetryRequested.INSTANCE), events);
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
