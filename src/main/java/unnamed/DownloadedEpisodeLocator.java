/*
 * Finds the MediaStore content URI of a downloaded podcast file from a podcast title and a file
 * name. buildIndex runs one MediaStore query over the podcast folder under the public downloads
 * directory and returns a DownloadIndex with two maps: display name to the folders holding that
 * name, and (folder, name) key to URI. findDownloadUri builds that index lazily, once, using
 * double-checked locking on the volatile cache field. It then picks one folder for the name and
 * looks up its URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.EmptyList;

public final class DownloadedEpisodeLocator {

    public final ContentResolver resolver;

    /**
     * Index shared by every findDownloadUri call. It is volatile so that an index stored inside
     * the synchronized block is seen by threads that read the field without the lock; the shown
     * code sets it only while it is null.
     */
    public volatile DownloadIndex cache;

    /**
     * Read-only view of indexVersion, created in the constructor from a state flow that starts at
     * 0.
     */
    public final StateFlow indexVersionState;

    public final MutableStateFlow indexVersion;

    public final FileNamesKt pathSanitizer;

    public final CoroutineDispatcher dispatcher;

    // Scans the podcast download folder in MediaStore and groups the found files by display name.
    public final DownloadIndex buildIndex() {
        try {
            String[] projection = new String[]{"_id", "relative_path", "_display_name"};
            // Throws NullPointerException here if no sanitizer was supplied.
            pathSanitizer.getClass();
            String selection = "relative_path LIKE ?";
            // The LIKE argument is the podcast base folder followed by %, so rows in any title
            // subfolder below it match.
            String[] selectionArgs = new String[]{Environment.DIRECTORY_DOWNLOADS + "/ShelfDroid/podcasts/" + "%"};

            // Insertion order follows the cursor. The same display name can occur in several
            // folders, so each name maps to a list of relative paths.
            Map pathsByName = new LinkedHashMap();
            // Keyed by folder plus name, so files with equal names in different podcast folders
            // each keep their own URI.
            Map uriByEpisode = new LinkedHashMap();

            Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

            Cursor cursor = resolver.query(collection, projection, selection, selectionArgs, null);

            // A null cursor leaves both maps empty, and the method still returns an index.
            if (cursor != null) {
                try {
                    int idCol = cursor.getColumnIndexOrThrow("_id");
                    int pathCol = cursor.getColumnIndexOrThrow("relative_path");
                    int nameCol = cursor.getColumnIndexOrThrow("_display_name");

                    while (cursor.moveToNext()) {
                        String relativePath = cursor.getString(pathCol);
                        String displayName = cursor.getString(nameCol);

                        long id = cursor.getLong(idCol);

                        // The row id is appended to the Downloads collection URI; for example, id
                        // 42 yields that collection URI ending in /42.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id);

                        List paths = (List)pathsByName.get(displayName);
                        if (paths == null) {
                            paths = new ArrayList();
                            pathsByName.put(displayName, paths);
                        }
                        paths.add(relativePath);

                        // A row with a null display name throws NullPointerException here, and
                        // that ends the whole scan.
                        uriByEpisode.put(new PodcastEpisodeKey(relativePath, Objects.requireNonNull(displayName)), contentUri);
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CoroutineHelpers.closeFinally(cursor, error);
                    }
                }

                // Normal path: the cursor is closed after every row has been read.
                cursor.close();
            }

            // Each folder list goes through CollectionUtils.copyOf and is stored in a map sized by
            // mapCapacity from the name count.
            Map episodeNamesToPaths = new LinkedHashMap(ListUtils.mapCapacity(pathsByName.size()));
            Iterator iterator = pathsByName.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                episodeNamesToPaths.put(entry.getKey(), CollectionUtils.copyOf((List)entry.getValue()));
            }

            return new DownloadIndex(episodeNamesToPaths, uriByEpisode);
        } catch (Throwable error) {
            // Any throwable, checked ones included, leaves with its original type rather than
            // wrapped.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * method never returns normally; its RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DownloadedEpisodeLocator(Context context, FileNamesKt sanitizer, CoroutineDispatcher dispatcher) {
        this.pathSanitizer = sanitizer;
        this.dispatcher = dispatcher;

        this.resolver = context.getContentResolver();

        this.indexVersion = SealedMarkers.stateFlowOf(0);
        this.indexVersionState = RequestSender.readOnly(this.indexVersion);
    }

    /**
     * Returns null if either argument is blank or no single folder can be chosen. For example, if
     * ep.mp3 sits in [X/, titleDir], titleDir wins; in [Y/, Y/] distinct leaves Y/; in [X/, Y/]
     * the result is null.
     */
    public final Uri findDownloadUri(String title, String filename) {
        if (!StringChecks.isBlank(title) && !StringChecks.isBlank(filename)) {
            pathSanitizer.getClass();
            String baseDir = Environment.DIRECTORY_DOWNLOADS + "/ShelfDroid/podcasts/";
            String safeTitle = FileNamesKt.sanitizeFileName(title);
            // titleDir is the expected relative_path of the title's folder, trailing slash
            // included. It is compared exactly with MediaStore's stored values.
            String titleDir = ObjectUtils.concat3(baseDir, safeTitle, "/");

            List candidates = EmptyList.INSTANCE;

            if (!StringChecks.isBlank(filename)) {
                DownloadIndex cached = this.cache;
                // First read without the lock, then again inside synchronized(this), so only one
                // thread runs buildIndex and any thread waiting on the lock reuses its result.
                if (cached == null) {
                    synchronized(this) {
                        cached = this.cache;
                        if (cached == null) {
                            cached = this.buildIndex();
                            this.cache = cached;
                        }
                    }
                }

                // The lookup matches the display name exactly; a name that is not in the index
                // leaves candidates empty.
                List found = (List)cached.pathsByName.get(filename);
                if (found != null) {
                    candidates = found;
                }
            }

            String chosenPath;
            if (StringChecks.isBlank(filename)) {
                chosenPath = null;
            } else {
                String preferredPath = null;
                if (!candidates.isEmpty()) {
                    Iterator iterator = candidates.iterator();

                    while(iterator.hasNext()) {
                        String path = (String)iterator.next();
                        // The first candidate equal to the title folder is taken, and the loop
                        // stops.
                        if (PrefKeys.equal(path, titleDir)) {
                            preferredPath = path;
                            break;
                        }
                    }
                }

                if (preferredPath != null) {
                    chosenPath = preferredPath;
                } else {
                    // Without a path in the title's folder, only an unambiguous match is used.
                    List distinctPaths = CollectionUtils.distinct(candidates);
                    chosenPath = (String)(distinctPaths.size() == 1 ? distinctPaths.get(0) : null);
                }
            }

            if (chosenPath != null && !StringChecks.isBlank(chosenPath) && !StringChecks.isBlank(filename)) {
                // The cache was already filled above for this non-blank filename, so this read
                // finds it set.
                DownloadIndex cached = this.cache;
                if (cached == null) {
                    synchronized(this) {
                        cached = this.cache;
                        if (cached == null) {
                            cached = this.buildIndex();
                            this.cache = cached;
                        }
                    }
                }

                // Null when the chosen (folder, name) key has no entry in the URI map.
                return (Uri)cached.urisByKey.get(new PodcastEpisodeKey(chosenPath, filename));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
