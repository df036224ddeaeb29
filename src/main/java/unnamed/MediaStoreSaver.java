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
 */
public final class MediaStoreSaver extends SuspendLambdaBase implements Callback2 {
    public final byte caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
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
     * Case 2 leaves target unset; create assigns the receiver to it.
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
            // Cases 2 and 3 always return Unit. The other cases return whatever their body yields.
            case 2:
            case 3:
                ((MediaStoreSaver) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                return ((MediaStoreSaver) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation flowContinuation, Object obj) {
        byte b = this.caseIndex;
        switch (b) {
            case 0:
                // Each case rebuilds itself with the same arguments and the new continuation.
                return new MediaStoreSaver((DownloadFolderIndex) this.target, (String) this.arg1, (String) this.arg2, (List) this.arg3, flowContinuation, (byte) 0);
            case 1:
                return new MediaStoreSaver((DownloadFolderIndex) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3, flowContinuation, (byte) 1);
            case 2:
                MediaStoreSaver viewModel = new MediaStoreSaver((SelectionController) this.arg1, (SelectionDragCallbacks) this.arg2, (SelectionListener) this.arg3, flowContinuation);
                viewModel.target = obj;
                return viewModel;
            case 3:
                return new MediaStoreSaver((LibraryEditViewModel) this.target, (ComposerRef) this.arg1, (Action) this.arg2, (MutableState) this.arg3, flowContinuation, (byte) 3);
            default:
                return new MediaStoreSaver((DownloadedEpisodeLocator) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3, flowContinuation, (byte) 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    DownloadFolderIndex folderIndex = (DownloadFolderIndex) this.target;
                    String podcastId = (String) this.arg1;
                    String displayName = (String) this.arg2;
                    List<String> candidateNames = (List) this.arg3;
                    ArrayList arrayList = new ArrayList();
                    // Blank names are dropped first, then duplicates.
                    for (Object obj2 : candidateNames) {
                        if (!StringHelpers.isBlank((String) obj2)) {
                            arrayList.add(obj2);
                        }
                    }
                    List<String> listS0 = CollectionHelpers.distinct(arrayList);
                    // An empty list returns an empty map without touching the folder index.
                    if (listS0.isEmpty()) {
                        return EmptyMapHolder.EMPTY;
                    }
                    // The folder is resolved once for all names. Names with no Uri are left out of
                    // the result map.
                    String strResolveFolderPath = folderIndex.resolveFolderPath(podcastId, displayName, listS0);
                    ArrayList arrayList2 = new ArrayList();
                    for (String str : listS0) {
                        Uri uriFindUri = folderIndex.findUri(strResolveFolderPath, str);
                        Pair pair = uriFindUri != null ? new Pair(str, uriFindUri) : null;
                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    return MapHelpers.toMap(arrayList2);
                case 1:
                    ResultKt.throwOnFailure(obj);
                    return SharedStorageWriter.writeBookFile((DownloadFolderIndex) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3);
                case 2:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope handleProvider = (CoroutineScope) this.target;
                    // Two children are launched in handleProvider's scope. The body returns
                    // without waiting for them.
                    KotlinHelpers.launch(handleProvider, null, new DragSuspendLambda((SelectionController) this.arg1, (SelectionDragCallbacks) this.arg2, null, (byte) 0), 1);
                    KotlinHelpers.launch(handleProvider, null, new MultiSuspendLambda((SelectionController) this.arg1, (SelectionListener) this.arg3, null, (byte) 13), 1);
                    return Unit.INSTANCE;
                case 3:
                    ResultKt.throwOnFailure(obj);
                    // Each handled effect dispatches EffectHandled first and then runs its
                    // callback. A null effect means nothing is pending; any other type is passed
                    // to throwUnsupportedOperation.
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
                            KindDispatcher.throwUnsupportedOperation();
                            return null;
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(obj);
                    return SharedStorageWriter.writeEpisodeFile((DownloadedEpisodeLocator) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3);
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as IOException escape without being declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure this cast does nothing at runtime, so the original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
