package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

// R8-merged holder: its kotlinx.coroutines members (ThreadContextKt) and currentCompositeKeyHash. P with R is a modifier
// step that the add-podcast content (PodcastSettingsContent) puts between its size and its scroll; neither body is in the
// tree, so P adds R to the chain and R is the empty modifier.
public final class ya0 {
    public static final Modifier R = Modifier.Companion;

    public static Modifier P(Modifier modifier, Modifier step) {
        return modifier.then(step);
    }

    public static Object J(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static Object O(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void I(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static int y(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }
}
