/*
 * Holds the arguments of one nl1.f composable call so the call can be replayed as a two-argument
 * function receiving the Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeDetailInvoker implements dg2 {
    public final Modifier context;
    public final it4 viewModel;
    public final ns4 item;
    public final nd6 resources;
    public final boolean expanded;
    public final nc callbacks;
    public final sf4 titleState;
    public final ai4 colors;
    public final a20 actions;
    public final sf4 menuState;
    public final ComposableLambda typography;
    /**
     * The two changed-flag words for nl1.f; both are rewritten through updateChangedFlags each
     * time h runs.
     */
    public final int flagsLow;
    public final int flagsHigh;

    public ComposeDetailInvoker(Modifier context, it4 viewModel, ns4 item, nd6 resources, boolean expanded, nc callbacks, sf4 titleState, ai4 colors, a20 actions, sf4 menuState, ComposableLambda typography, int flagsLow, int flagsHigh) {
        this.context = context;
        this.viewModel = viewModel;
        this.item = item;
        this.resources = resources;
        this.expanded = expanded;
        this.callbacks = callbacks;
        this.titleState = titleState;
        this.colors = colors;
        this.actions = actions;
        this.menuState = menuState;
        this.typography = typography;
        this.flagsLow = flagsLow;
        this.flagsHigh = flagsHigh;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is ORed into the first flags word before conversion, while the second
        // word is converted as stored.
        nl1.f(this.context, this.viewModel, this.item, this.resources, this.expanded, this.callbacks, this.titleState, this.colors, this.actions, this.menuState, this.typography, composerScope, RecomposeScopeImplKt.updateChangedFlags(this.flagsLow | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagsHigh));
        return Unit.INSTANCE;
    }
}
