/*
 * Runs the library form's pending one-shot effect as a two-argument suspend lambda: invoke builds
 * a fresh copy through create and runs invokeSuspend on it, which reads the current pendingEffect
 * from the collected state. A close effect and the two item effects are each first acknowledged
 * with EffectHandled on the view model, then handed to the close callback or to the open-by-id
 * callback with the target's id; a null effect does nothing.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * MediaStoreSaver case 3, moved out unchanged of that R8-merged class (left out): the library form's effect runner
 * (target: its LibraryEditViewModel, arg1: the close callback, arg2: the open-by-id callback, arg3: the collected
 * state), run by the form's LaunchedEffect on each new pending effect.
 */
public final class LibraryEditEffects extends SuspendLambdaBase implements Callback2 {
    public final byte caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public Object target;

    public LibraryEditEffects(Object target, Object arg1, Object arg2, Object arg3, Continuation flowContinuation, byte caseIndex) {
        super(2, flowContinuation);
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the coroutine scope and obj2 the continuation; invokeSuspend's return value is
        // dropped and Unit returned.
        Unit unit = Unit.INSTANCE;
                ((LibraryEditEffects) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
    }

    @Override
    public final Continuation create(Continuation flowContinuation, Object obj) {
        // Every caseIndex builds the case 3 instance, casting the fields to their expected types.
        switch (this.caseIndex) {
            case 3:
            default:
                return new LibraryEditEffects((LibraryEditViewModel) this.target, (ComposerRef) this.arg1, (Action) this.arg2, (MutableState) this.arg3, flowContinuation, (byte) 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
            switch (this.caseIndex) {
                case 3:
                default:
                    // Rethrows when the resumed value is a failed Result.
                    ResultKt.throwOnFailure(obj);
                    // Read when the body runs, not when the lambda was made, so the latest
                    // collected state is used.
                    PendingEffect pendingEffect = ((LibraryEditState) ((MutableState) this.arg3).getValue()).pendingEffect;
                    if (Objects2.areEqual(pendingEffect, CloseEffect.INSTANCE)) {
                        ((LibraryEditViewModel) this.target).dispatch(EffectHandled.INSTANCE);
                        ((ComposerRef) this.arg1).invoke();
                    } else if (pendingEffect instanceof ItemEffect) {
                        ((LibraryEditViewModel) this.target).dispatch(EffectHandled.INSTANCE);
                        ((Action) this.arg2).invoke(((ItemEffect) pendingEffect).target.id);
                    } else if (pendingEffect instanceof OtherItemEffect) {
                        ((LibraryEditViewModel) this.target).dispatch(EffectHandled.INSTANCE);
                        ((Action) this.arg2).invoke(((OtherItemEffect) pendingEffect).target.id);
                    } else {
                        if (pendingEffect != null) {
                            // Any other non-null effect type ends here through
                            // throwUnsupportedOperation.
                            KindDispatcher.throwUnsupportedOperation();
                            return null;
                        }
                    }
                    return Unit.INSTANCE;
            }
    }
}
