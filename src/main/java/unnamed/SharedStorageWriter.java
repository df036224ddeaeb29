/*
 * Publishes a file into the MediaStore Downloads collection in four steps: it removes an existing
 * entry of the same name, inserts a row marked pending, streams the caller's bytes into it, then
 * closes the stream and clears the pending flag. After the insert, an Exception at any step
 * deletes the inserted row before it is rethrown, so an interrupted write does not stay listed as
 * pending. The two methods differ only in how the relative path is built and how their folder
 * lookup is refreshed afterwards. All work runs synchronously on the calling thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes a file into shared storage (MediaStore Downloads), replacing an entry of the same name:
 * book files under a given relative path, episode files under the podcasts folder.
 */
public final class SharedStorageWriter {
    /**
     * Only static methods; never instantiated.
     */
    private SharedStorageWriter() {
    }

    /**
     * Returns the content Uri of the published entry. It throws IllegalStateException when the
     * insert yields no Uri, IOException when no stream can be opened, or whatever the writer
     * throws.
     */
    public static Uri writeBookFile(DownloadFolderIndex folderIndex2, String relativePath, String displayName2, StreamWriter writeBlocking) throws IOException {
        ContentResolver contentResolver = folderIndex2.resolver;
        Uri uriFindUri2 = folderIndex2.findUri(relativePath, displayName2);
        // The index is invalidated only when the delete removed at least one row; if the old entry
        // is found but nothing is deleted, the insert still goes ahead.
        if (uriFindUri2 != null && contentResolver.delete(uriFindUri2, null, null) > 0) {
            folderIndex2.invalidate();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayName2);
        // The relative path is used as given.
        contentValues.put("relative_path", relativePath);
        // A pending entry is hidden from other apps until the flag is cleared after the write.
        contentValues.put("is_pending", (Integer) 1);
        // The guess comes from the file name's extension and is null for an unknown one, in which
        // case mime_type is left unset.
        String strGuessContentTypeFromName = URLConnection.guessContentTypeFromName(displayName2);
        if (strGuessContentTypeFromName != null) {
            contentValues.put("mime_type", strGuessContentTypeFromName);
        }
        Uri uriInsert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        if (uriInsert == null) {
            throw new IllegalStateException("Failed to create shared storage entry for " + displayName2);
        }
        OutputStream output;
        // This catch covers both an exception from openOutputStream and the IOException thrown for
        // a null stream, so in both cases the inserted row is deleted first.
        try {
            output = contentResolver.openOutputStream(uriInsert, "w");
            if (output == null) {
                throw new IOException("Failed to open shared storage output stream for " + displayName2);
            }
        } catch (Exception e) {
            contentResolver.delete(uriInsert, null, null);
            throw e;
        }
        try {
            writeBlocking.write(output);
        } catch (Throwable th) {
            try {
                // closeFinally closes the stream while the writer's throwable is being propagated;
                // that throwable is then rethrown to reach the delete below.
                CoroutineHelpers.closeFinally(output, th);
                throw th;
            } catch (Exception e) {
                contentResolver.delete(uriInsert, null, null);
                throw e;
            }
        }
        try {
            // The stream is closed before the pending flag is cleared, so every written byte is
            // flushed before the entry becomes visible.
            output.close();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("is_pending", (Integer) 0);
            contentResolver.update(uriInsert, contentValues2, null, null);
            // Invalidated again so the next findUri sees the newly published entry.
            folderIndex2.invalidate();
            return uriInsert;
        } catch (Exception e) {
            contentResolver.delete(uriInsert, null, null);
            throw e;
        }
    }

    /**
     * Behaves like writeBookFile, but the folder is derived from the sanitized podcast title
     * rather than given by the caller.
     */
    public static Uri writeEpisodeFile(DownloadedEpisodeLocator locator, String podcastTitle, String displayName3, StreamWriter writeBlocking2) throws IOException {
        ContentResolver contentResolver2 = locator.resolver;
        Uri uriFindDownloadUri = locator.findDownloadUri(podcastTitle, displayName3);
        // The same steps as for a book file, but the locator's cache is cleared and
        // indexVersion bumped instead of invalidating. For example, version 3 becomes 4.
        if (uriFindDownloadUri != null && locator.resolver.delete(uriFindDownloadUri, null, null) > 0) {
            locator.cache = null;
            MutableStateFlow versionState = locator.indexVersion;
            versionState.setValue(((Number) versionState.getValue()).intValue() + 1);
        }
        ContentValues contentValues3 = new ContentValues();
        contentValues3.put("_display_name", displayName3);
        // The path sits under the Downloads directory, with one folder per sanitized
        // podcast title. It ends with a trailing slash.
        contentValues3.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/ShelfDroid/podcasts/" + FileNamesKt.sanitizeFileName(podcastTitle) + "/");
        contentValues3.put("is_pending", (Integer) 1);
        String strGuessContentTypeFromName2 = URLConnection.guessContentTypeFromName(displayName3);
        if (strGuessContentTypeFromName2 != null) {
            contentValues3.put("mime_type", strGuessContentTypeFromName2);
        }
        Uri uriInsert2 = contentResolver2.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues3);
        if (uriInsert2 == null) {
            throw new IllegalStateException("Failed to create shared storage entry for " + displayName3);
        }
        OutputStream output2;
        try {
            // As in writeBookFile, a failed or null open deletes the inserted row before
            // rethrowing.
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
                CoroutineHelpers.closeFinally(output2, th);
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
            // The cache and version are refreshed again after publishing, so replacing an existing
            // episode bumps indexVersion twice: for example, from 3 to 4 on the delete and from 4
            // to 5 here.
            locator.cache = null;
            MutableStateFlow versionState2 = locator.indexVersion;
            versionState2.setValue(((Number) versionState2.getValue()).intValue() + 1);
            return uriInsert2;
        } catch (Exception e) {
            contentResolver2.delete(uriInsert2, null, null);
            throw e;
        }
    }
}
