/*
 * Runs one of three suspendable bodies, picked by caseIndex, against a target. Case 0 maps
 * candidate file names to the Uris found in one resolved folder. Case 1 and every other index hand
 * a StreamWriter to SharedStorageWriter for a book file or an episode file. invoke builds a fresh
 * instance through create and starts it with Unit, and create casts the target and arguments to
 * the types its case needs. Any Throwable a body throws is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Pair;

/**
 * MediaStoreSaver's download-folder bodies, moved out unchanged of that R8-merged class (left out): case 0 finds a
 * book's files in its folder by name, case 1 writes a book's file into its folder, case 4 an episode's file into its
 * podcast's folder (shared storage's Downloads, run on the index's dispatcher by withContext).
 */
public final class DownloadFolderTasks extends SuspendLambdaBase implements Callback2 {
    /**
     * Only 0 and 1 have bodies of their own; any other value, including the 4 that create writes
     * for the default branch, runs the episode write.
     */
    public final byte caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Holds a DownloadFolderIndex for cases 0 and 1 and a DownloadedEpisodeLocator otherwise; arg1
     * to arg3 are two strings followed by a name list or a StreamWriter.
     */
    public Object target;

    public DownloadFolderTasks(Object target, Object arg1, Object arg2, Object arg3, Continuation flowContinuation, byte caseIndex) {
        super(2, flowContinuation);
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
                return ((DownloadFolderTasks) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Continuation flowContinuation, Object obj) {
        byte b = this.caseIndex;
        switch (b) {
            case 0:
                return new DownloadFolderTasks((DownloadFolderIndex) this.target, (String) this.arg1, (String) this.arg2, (List) this.arg3, flowContinuation, (byte) 0);
            case 1:
                return new DownloadFolderTasks((DownloadFolderIndex) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3, flowContinuation, (byte) 1);
            default:
                return new DownloadFolderTasks((DownloadedEpisodeLocator) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3, flowContinuation, (byte) 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0:
                    // Each case first rethrows a failed resumption value before it does any work.
                    ResultKt.throwOnFailure(obj);
                    DownloadFolderIndex folderIndex = (DownloadFolderIndex) this.target;
                    String podcastId = (String) this.arg1;
                    String displayName = (String) this.arg2;
                    List<String> candidateNames = (List) this.arg3;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : candidateNames) {
                        // Names for which StringHelpers.isBlank holds are skipped before the list
                        // goes through CollectionHelpers.distinct.
                        if (!StringHelpers.isBlank((String) obj2)) {
                            arrayList.add(obj2);
                        }
                    }
                    List<String> listS0 = CollectionHelpers.distinct(arrayList);
                    // With no names left, the shared EMPTY map is returned and no folder path is
                    // resolved.
                    if (listS0.isEmpty()) {
                        return EmptyMapHolder.EMPTY;
                    }
                    // The folder path is resolved once, from the podcast id, the display name and
                    // the filtered names, and then reused for every lookup.
                    String strResolveFolderPath = folderIndex.resolveFolderPath(podcastId, displayName, listS0);
                    ArrayList arrayList2 = new ArrayList();
                    for (String str : listS0) {
                        Uri uriFindUri = folderIndex.findUri(strResolveFolderPath, str);
                        // Names whose lookup gives null are left out, so the map holds only the
                        // files found; two names with one match give a one-entry map.
                        Pair pair = uriFindUri != null ? new Pair(str, uriFindUri) : null;
                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    return MapHelpers.toMap(arrayList2);
                case 1:
                    ResultKt.throwOnFailure(obj);
                    return SharedStorageWriter.writeBookFile((DownloadFolderIndex) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3);
                default:
                    ResultKt.throwOnFailure(obj);
                    return SharedStorageWriter.writeEpisodeFile((DownloadedEpisodeLocator) this.target, (String) this.arg1, (String) this.arg2, (StreamWriter) this.arg3);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
