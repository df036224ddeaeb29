/*
 * Adapts a stored context, ModuleRegistry and MutableState into the four-argument n of fg2, which
 * renders a ScreenContent under two provided values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;

public final class ComposableRenderer implements fg2 {
    public final y76 context;
    public final ModuleRegistry colors;
    public final MutableState typography;

    public ComposableRenderer(y76 context, ModuleRegistry scope, MutableState block) {
        this.context = context;
        this.colors = scope;
        this.typography = block;
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3, Object obj4) {
        ih arg2 = (ih) obj;
        y25 arg3 = (y25) obj2;
        Composer arg4 = (Composer) obj3;
        ((Integer) obj4).getClass();
        // The getClass calls throw NullPointerException for a null first or second argument before
        // anything is provided.
        arg2.getClass();
        arg3.getClass();
        ProvidedValue[] keys = new ProvidedValue[2];
        keys[0] = AppLocals.contextLocal.a(this.context);
        keys[1] = AppLocals.scopeLocal.a(arg2);
        // The second argument becomes the content's first input, and the stored registry and state
        // follow it unchanged.
        ScreenContent composable = new ScreenContent(arg3, this.colors, this.typography, (byte) 3);
        yv2.I(keys, n80.L(512827646, composable, arg4), arg4, 56);
        return Unit.INSTANCE;
    }
}
