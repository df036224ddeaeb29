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
                    DownloadFolderIndex folderIndex2 = (DownloadFolderIndex) this.target;
                    String podcastId2 = (String) this.arg1;
                    String displayName2 = (String) this.arg2;
                    StreamWriter writeBlocking = (StreamWriter) this.arg3;
                    ContentResolver contentResolver = folderIndex2.resolver;
                    Uri uriFindUri2 = folderIndex2.findUri(podcastId2, displayName2);
                    // Any existing entry of that name is removed before inserting. The index is
                    // invalidated only if a row was actually deleted.
                    if (uriFindUri2 != null && contentResolver.delete(uriFindUri2, null, null) > 0) {
                        folderIndex2.invalidate();
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", displayName2);
                    // Case 1 uses arg1 directly as the relative path.
                    contentValues.put("relative_path", podcastId2);
                    // is_pending 1 keeps the entry hidden from other apps until the write
                    // completes.
                    contentValues.put("is_pending", (Integer) 1);
                    // The MIME type is guessed from the file extension. If unknown, mime_type
                    // stays unset.
                    String strGuessContentTypeFromName = URLConnection.guessContentTypeFromName(displayName2);
                    if (strGuessContentTypeFromName != null) {
                        contentValues.put("mime_type", strGuessContentTypeFromName);
                    }
                    Uri uriInsert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                    // With a null Uri no row exists, so nothing needs deleting.
                    if (uriInsert == null) {
                        ErrorHelpers.error(TextHelpers.concat("Failed to create shared storage entry for ", displayName2));
                        return null;
                    }
                    OutputStream output;
                    try {
                        output = contentResolver.openOutputStream(uriInsert, "w");
                        if (output == null) {
                            throw new IOException("Failed to open shared storage output stream for " + displayName2);
                        }
                    } catch (Exception e) {
                        // Any failure after the insert deletes the row so no pending entry is left
                        // behind.
                        contentResolver.delete(uriInsert, null, null);
                        throw e;
                    }
                    try {
                        writeBlocking.write(output);
                    } catch (Throwable th) {
                        // The stream is closed before the write failure is rethrown. An Exception
                        // from this path deletes the row.
                        try {
                            KotlinHelpers.closeFinally(output, th);
                            throw th;
                        } catch (Exception e) {
                            contentResolver.delete(uriInsert, null, null);
                            throw e;
                        }
                    }
                    // is_pending is cleared only after close succeeds. The index is then
                    // invalidated and the new Uri returned.
                    try {
                        output.close();
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("is_pending", (Integer) 0);
                        contentResolver.update(uriInsert, contentValues2, null, null);
                        folderIndex2.invalidate();
                        return uriInsert;
                    } catch (Exception e) {
                        contentResolver.delete(uriInsert, null, null);
                        throw e;
                    }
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
                    DownloadedEpisodeLocator locator = (DownloadedEpisodeLocator) this.target;
                    String podcastId3 = (String) this.arg1;
                    String displayName3 = (String) this.arg2;
                    StreamWriter writeBlocking2 = (StreamWriter) this.arg3;
                    ContentResolver contentResolver2 = locator.resolver;
                    Uri uriFindDownloadUri = locator.findDownloadUri(podcastId3, displayName3);
                    // Case 4 follows case 1's steps, but clears cache and bumps indexVersion
                    // instead of invalidating. For example, version 3 becomes 4.
                    if (uriFindDownloadUri != null && locator.resolver.delete(uriFindDownloadUri, null, null) > 0) {
                        locator.cache = null;
                        ObservableValue versionState = locator.indexVersion;
                        versionState.updateState(null, ((Number) versionState.getValue()).intValue() + 1);
                    }
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("_display_name", displayName3);
                    // The path sits under the Downloads directory, with one folder per sanitized
                    // podcast id. It ends with a trailing slash.
                    contentValues3.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/ShelfDroid/podcasts/" + FileNamesKt.sanitizeFileName(podcastId3) + "/");
                    contentValues3.put("is_pending", (Integer) 1);
                    String strGuessContentTypeFromName2 = URLConnection.guessContentTypeFromName(displayName3);
                    if (strGuessContentTypeFromName2 != null) {
                        contentValues3.put("mime_type", strGuessContentTypeFromName2);
                    }
                    Uri uriInsert2 = contentResolver2.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues3);
                    if (uriInsert2 == null) {
                        ErrorHelpers.error(TextHelpers.concat("Failed to create shared storage entry for ", displayName3));
                        return null;
                    }
                    OutputStream output2;
                    try {
                        output2 = contentResolver2.openOutputStream(uriInsert2, "w");
                        if (output2 == null) {
                            throw new IOException("Failed to open shared storage output stream for " + displayName3);
                        }
                    } catch (Exception e) {
                        contentResolver2.delete(uriInsert2, null, null);
                        throw e;
                    }
                    try {
                        writeBlocking2.write(output2);
                    } catch (Throwable th) {
                        try {
                            KotlinHelpers.closeFinally(output2, th);
                            throw th;
                        } catch (Exception e) {
                            contentResolver2.delete(uriInsert2, null, null);
                            throw e;
                        }
                    }
                    try {
                        output2.close();
                        ContentValues contentValues4 = new ContentValues();
                        contentValues4.put("is_pending", (Integer) 0);
                        contentResolver2.update(uriInsert2, contentValues4, null, null);
                        locator.cache = null;
                        ObservableValue versionState2 = locator.indexVersion;
                        versionState2.updateState(null, ((Number) versionState2.getValue()).intValue() + 1);
                        return uriInsert2;
                    } catch (Exception e) {
                        contentResolver2.delete(uriInsert2, null, null);
                        throw e;
                    }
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
