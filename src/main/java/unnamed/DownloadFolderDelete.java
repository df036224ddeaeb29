/*
 * Deletes the Downloads rows under one relative path. h builds a fresh instance through r, then
 * runs its body t with Unit. t asks the index's resolver to delete the matching rows and returns
 * the count as an Integer. Only label 2 is handled; h and t throw IllegalArgumentException for any
 * other label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.provider.MediaStore;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * CoroutineTask case 2, moved out unchanged of that R8-merged class (left out): deletes every file of a folder of
 * shared storage's Downloads (input: the download folder index, argument: the folder's relative path), on the index's
 * dispatcher by withContext; it returns the count deleted.
 */
public final class DownloadFolderDelete extends ml6 implements dg2 {
    public final byte label;
    public Object input;
    public final Object argument;

    public DownloadFolderDelete(Object input, Object argument, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.input = input;
        this.argument = argument;
    }

    @Override
    public final Object h(Object value, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            case 2: {
                CoroutineScope scope = (CoroutineScope) value;
                // r ignores the scope and the value passed to it, and copies input and argument
                // into a new instance with label 2, so the body runs on that new frame rather than
                // on this one.
                return ((DownloadFolderDelete) r((Continuation) continuation, scope)).t(unit);
            }
            default:
                throw new IllegalArgumentException("label " + this.label);
        }
    }

    @Override
    public final Continuation r(Continuation continuation, Object value) {
        Object arg = this.argument;
                return new DownloadFolderDelete((DownloadFolderIndex) this.input, (String) arg, continuation, (byte) 2);
    }

    @Override
    public final Object t(Object obj) {
            int i = 0;
            Object arg = this.argument;
            switch (this.label) {
                case 2: {
                    jj1.b0(obj);
                    DownloadFolderIndex downloadFolderIndex = (DownloadFolderIndex) this.input;
                    String relativePath = (String) arg;
                    downloadFolderIndex.getClass();
                    // When this check on the path holds, the resolver is never called and the
                    // count stays 0.
                    if (ij6.u0(relativePath)) {
                        i = 0;
                    } else {
                        // The selection matches rows whose relative_path column equals the
                        // argument exactly, and delete returns how many rows went; three files in
                        // that folder give 3.
                        i = downloadFolderIndex.resolver.delete(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "relative_path=?", new String[]{relativePath});
                        // The index is invalidated only when something was removed, so a path
                        // matching no rows leaves it as it was.
                        if (i > 0) {
                            downloadFolderIndex.invalidate();
                        }
                    }
                    Integer deleted = new Integer(i);
                    return deleted;
                }
                default:
                    throw new IllegalArgumentException("label " + this.label);
            }
    }
}
