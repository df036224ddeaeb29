/*
 * Stores the arguments of one q71.n composable call so it can be replayed as a two-argument
 * function taking the Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeInvoker implements dg2 {
    public final Modifier context;
    public final long timeoutMillis;
    public final pf2 onAction;
    public final aw5 navigator;
    public final sd0 scrollState;
    public final pw2 listState;
    public final w51 modifier;

    /**
     * The flags argument is accepted but not kept; h derives its changed flags from a constant
     * instead.
     */
    public ComposeInvoker(Modifier context, long timeoutMillis, pf2 onAction, aw5 navigator, sd0 scrollState, pw2 listState, w51 modifier, int flags) {
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        this.onAction = onAction;
        this.navigator = navigator;
        this.scrollState = scrollState;
        this.listState = listState;
        this.modifier = modifier;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always updateChangedFlags(7), whatever flags were given to the
        // constructor.
        q71.n(this.context, this.timeoutMillis, this.onAction, this.navigator, this.scrollState, this.listState, this.modifier, composerScope, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
