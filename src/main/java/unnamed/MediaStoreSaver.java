/*
 * Coroutine body that, given a CoroutineScope, starts two child coroutines in it. The first is a
 * DragSuspendLambda over the selection controller and the drag callbacks; the second is a
 * MultiSuspendLambda over the controller and the listener. invoke calls create to get a fresh
 * instance bound to the scope, then runs invokeSuspend on that instance. create copies arg1 to
 * arg3 and stores the scope in target, which invokeSuspend then reads. Every caseIndex value takes
 * this same path, since case 2 is also the default.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Pair;

/**
 * One class serving five suspend bodies, selected by caseIndex 0–4. target and arg1..arg3 are cast
 * per case, so constructor arguments must match that case's types.
 * Cases 0, 1 and 4 (the download folders) are moved out into DownloadFolderTasks and case 3
 * (the library form's effects) into LibraryEditEffects; case 2 is left.
 */
public final class MediaStoreSaver extends SuspendLambdaBase implements Callback2 {
    public final byte caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Not final because create assigns the scope after construction; the second constructor leaves
     * it null until then.
     */
    public Object target;

    public MediaStoreSaver(Object target, Object arg1, Object arg2, Object arg3, Continuation flowContinuation, byte caseIndex) {
        super(2, flowContinuation);
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes caseIndex to 2 and leaves target unset.
     */
    public MediaStoreSaver(SelectionController selectionController, SelectionDragCallbacks selectionDragCallbacks, SelectionListener selectionListener, Continuation flowContinuation) {
        super(2, flowContinuation);
        this.caseIndex = (byte) 2;
        this.arg1 = selectionController;
        this.arg2 = selectionDragCallbacks;
        this.arg3 = selectionListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 2:
            default:
                ((MediaStoreSaver) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation flowContinuation, Object obj) {
        byte b = this.caseIndex;
        switch (b) {
            case 2:
            default:
                MediaStoreSaver viewModel = new MediaStoreSaver((SelectionController) this.arg1, (SelectionDragCallbacks) this.arg2, (SelectionListener) this.arg3, flowContinuation);
                viewModel.target = obj;
                return viewModel;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.caseIndex) {
                case 2:
                default:
                    // Rethrows at once if the coroutine was resumed with a failure result.
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope handleProvider = (CoroutineScope) this.target;
                    // The drag child is launched before the listener child, and both lambdas
                    // receive null as their continuation.
                    KotlinHelpers.launch(handleProvider, null, new DragSuspendLambda((SelectionController) this.arg1, (SelectionDragCallbacks) this.arg2, null, (byte) 0), 1);
                    KotlinHelpers.launch(handleProvider, null, new MultiSuspendLambda((SelectionController) this.arg1, (SelectionListener) this.arg3, null, (byte) 13), 1);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown propagates unchanged, including checked
        // exceptions. The RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
