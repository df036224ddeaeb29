/*
 * Zero-argument lambda whose a() branches on kind: with kind 0 it sets the target MutableState to
 * false and returns Unit, and with any other kind it returns whether the target Transition has
 * both its current and its target state at PostExit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.animation.EnterExitState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExitStateAction extends Lambda<Object> implements nf2 {
    public final byte kind;
    public final Object target;

    public ExitStateAction(Object target, byte kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(false);
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.core.Transition tracker = (androidx.compose.animation.core.Transition) target;
                return tracker.getCurrentState() == EnterExitState.PostExit && tracker.getTargetState() == EnterExitState.PostExit;
        }
    }
}
