/*
 * Keeps a cached index of MediaStore Downloads entries under the ShelfDroid books folder. The
 * index is used to look up a file's content URI and to choose which folder a book's files belong
 * in. findUri and resolveFolderPath share one volatile snapshot, which the first caller builds
 * through buildIndex under this object's lock; later callers reuse it until invalidate clears it.
 * invalidate also bumps a counter published through versionFlow, so observers learn that the next
 * lookup will rescan MediaStore. The snapshot maps each display name to the relative paths holding
 * it, and each path-and-name pair to its URI.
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
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class DownloadFolderIndex {
    public final FileNamesKt sanitizer;
    public final CoroutineDispatcher scope;
    public final ContentResolver resolver;
    /**
     * Counts invalidations: starts at 0 and rises by one on each invalidate call.
     */
    public final MutableStateFlow versionCounter;
    public final StateFlow versionFlow;
    /**
     * Null means no index has been built or the last one was invalidated. It is volatile so a
     * snapshot published under the lock is seen by threads that read it without locking.
     */
    public volatile IndexSnapshot cachedIndex;

    public DownloadFolderIndex(Context context, FileNamesKt sanitizer, CoroutineDispatcher scope) {
        this.sanitizer = sanitizer;
        this.scope = scope;
        this.resolver = context.getContentResolver();
        this.versionCounter = SealedMarkers.createStateFlow(0);
        this.versionFlow = RequestSender.asStateFlow(this.versionCounter);
    }

    public final void invalidate() {
        // Cleared before the version changes, so an observer that reacts to the new version and
        // calls findUri finds no snapshot and rebuilds rather than reading stale entries.
        this.cachedIndex = null;
        this.versionCounter.setValue(((Number) this.versionCounter.getValue()).intValue() + 1);
    }

    public final Uri findUri(String folderPath, String displayName) {
        // Blank arguments return null before any MediaStore query is made.
        if (TextChecks.isBlank(folderPath) || TextChecks.isBlank(displayName)) return null;
        IndexSnapshot index = this.cachedIndex;
        if (index == null) {
            // Double-checked locking: the second read inside the lock stops two threads that both
            // saw null from each building an index.
            synchronized (this) {
                index = this.cachedIndex;
                if (index == null) {
                    index = buildIndex();
                    this.cachedIndex = index;
                }
            }
        }

        // Keys hold relative_path text exactly as MediaStore returned it, so folderPath must match
        // that text, trailing slash included, or the lookup yields null.
        return (Uri) index.uris.get(new FolderKey(folderPath, displayName));
    }

    public final IndexSnapshot buildIndex() {
        String[] strArr = {"_id", "relative_path", "_display_name"};
        // The trailing % makes LIKE match the books folder itself and every folder nested beneath
        // it.
        String[] strArr2 = { (Environment.DIRECTORY_DOWNLOADS + "/ShelfDroid/books/").concat("%") };
        LinkedHashMap folderNames = new LinkedHashMap();
        LinkedHashMap uris = new LinkedHashMap();
        // A null cursor, which ContentResolver.query can return, leaves both maps empty and yields
        // an empty snapshot.
        Cursor cursor = this.resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, strArr, "relative_path LIKE ?", strArr2, null);
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int pathColumn = cursor.getColumnIndexOrThrow("relative_path");
                int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                while (cursor.moveToNext()) {
                    String relPath = cursor.getString(pathColumn);
                    String displayName = cursor.getString(nameColumn);
                    long id = cursor.getLong(idColumn);
                    // Each row's content URI is the Downloads collection URI with the row id
                    // appended.
                    Uri fileUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id);
                    fileUri.getClass();
                    // Collect unique folder paths per display name
                    Set relPaths = (Set)folderNames.get(displayName);
                    // The LinkedHashSet keeps paths in first-seen order and collapses repeated
                    // rows for the same folder.
                    if (relPaths == null) {
                        relPaths = new LinkedHashSet();
                        folderNames.put(displayName, relPaths);
                    }
                    Collection c = relPaths;
                    // A null path or display name throws NullPointerException here or two lines
                    // down. The catch below then closes the cursor and the exception propagates,
                    // so no snapshot is cached.
                    relPath.getClass();
                    c.add(relPath);
                    // Cache URIs keyed on both path and display name
                    FolderKey key = new FolderKey(relPath, Objects.requireNonNull(displayName));
                    // When two rows share a path and a name, the later row's URI replaces the
                    // earlier one.
                    uris.put(key, fileUri);
                }
            } catch (Throwable th) {
                try {
                    // Rethrows the failure, and closeFinally closes the cursor with that throwable
                    // in hand.
                    throw th;
                } finally {
                    CoroutineHelpers.closeFinally(cursor, th);
                }
            }
            cursor.close();
        }
        // Copy each set of folder paths
        LinkedHashMap resultNames = new LinkedHashMap(ListUtils.mapCapacity(folderNames.size()));
        Iterator iterator = folderNames.entrySet().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            resultNames.put(((Map.Entry<String, Set<String>>)next).getKey(), SetUtils.toSet((Iterable)((Map.Entry<String, Set<String>>)next).getValue()));
        }

        return new IndexSnapshot(resultNames, uris);
    }

    /**
     * Returns the folder a book's files should go in. It starts from a default path, built from
     * the books prefix, the sanitized host, an underscore, the sanitized language and a slash, and
     * may swap it for an indexed folder. Example: the names are a and b, folder X holds both, Y
     * holds only a, and the default holds neither, so X is returned.
     */
    public final String resolveFolderPath(String host, String lang, List list) {
        String sanitizedHost = FileNamesKt.sanitizeFileName(host);
        // A null language is sanitized as the empty string.
        String str4 = lang == null ? "" : lang;
        String str5 = FileNamesKt.sanitizeFileName(str4);
        String str6 = HashUtil.join(Environment.DIRECTORY_DOWNLOADS + "/ShelfDroid/books/", sanitizedHost, "_", str5, "/");

        ArrayList nonBlankNames = new ArrayList();
        Iterator i = list.iterator();
        while (i.hasNext()) {
            Object next = i.next();
            String element = (String)next;
            // Blank names are dropped here, and duplicates merge in the set below, so neither
            // reaches the index lookup.
            if (!TextChecks.isBlank(element)) nonBlankNames.add(next);
        }
        Set folders = SetUtils.toSet(nonBlankNames);
        // With no usable names the index is never built and the default path is returned.
        if (!folders.isEmpty()) {
            Collection matchNames = (Collection)folders;
            Iterable candidates;
            if (folders.isEmpty()) {
                candidates = EmptyList.INSTANCE;
            } else {
                // This is the same double-checked build as in findUri, so this call may trigger
                // the first MediaStore scan.
                IndexSnapshot index = this.cachedIndex;
                if (index == null) {
                    synchronized (this) {
                        index = this.cachedIndex;
                        if (index == null) {
                            index = buildIndex();
                            this.cachedIndex = index;
                        }
                    }
                }
                LinkedHashMap folderNames = index.folderNames;
                ArrayList folderPathsAccum = new ArrayList();
                for (String element : (Iterable<String>) folders) {
                    Set paths = (Set)folderNames.get(element);
                    if (paths == null) paths = EmptySet.INSTANCE;
                    Iterable pathsIterable = (Iterable)paths;
                    ArrayList collectForName = new ArrayList(CommonUtils.collectionSizeOrDefault(pathsIterable, 10));
                    for (String relativePath : (Iterable<String>) pathsIterable) {
                        // Adds one candidate per folder holding this name: a name found in X/ and
                        // Y/ gives (X/, name) and (Y/, name). A name missing from the index adds
                        // none.
                        collectForName.add(new FolderCandidate(relativePath, element));
                    }
                    folderPathsAccum.addAll(collectForName);
                }
                candidates = folderPathsAccum;
            }

            ArrayList collectDisplayNames = new ArrayList();
            for (Object next : (Iterable)matchNames) {
                String element = (String)next;
                if (!TextChecks.isBlank(element)) collectDisplayNames.add(next);
            }
            Set matchNames2 = SetUtils.toSet(collectDisplayNames);
            if (!matchNames2.isEmpty()) {
                ArrayList collectMatches = new ArrayList();
                for (Object next : candidates) {
                    FolderCandidate candidate = (FolderCandidate)next;
                    if (matchNames2.contains(candidate.displayName)) collectMatches.add(next);
                }

                // Group the matching display names by folder
                LinkedHashMap folderToNamesMap = new LinkedHashMap();
                int listIndex = 0;
                int listSize = collectMatches.size();
                while (listIndex < listSize) {
                    Object next = collectMatches.get(listIndex);
                    listIndex++;
                    FolderCandidate candidateEntry = (FolderCandidate)next;
                    String relativePath = candidateEntry.relativePath;
                    Object mapValue = folderToNamesMap.get(relativePath);
                    if (mapValue == null) {
                        mapValue = new ArrayList();
                        folderToNamesMap.put(relativePath, mapValue);
                    }
                    ((List)mapValue).add(candidateEntry.displayName);
                }

                LinkedHashMap normalizedFolders = new LinkedHashMap(ListUtils.mapCapacity(folderToNamesMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) folderToNamesMap.entrySet()) {
                    normalizedFolders.put(entry.getKey(), SetUtils.toSet((List)entry.getValue()));
                }

                // If any requested name is already in the default folder, the default is kept,
                // even when other names live elsewhere.
                Collection primaryFolderNames = (Collection)(Set)normalizedFolders.get(str6);
                if (primaryFolderNames == null || primaryFolderNames.isEmpty()) {
                    // Fall back to the only folder holding all requested names
                    LinkedHashMap fallbackFolders = new LinkedHashMap();
                    for (Map.Entry folderEntry : (Set<Map.Entry>) normalizedFolders.entrySet()) {
                        if (((Set)folderEntry.getValue()).containsAll((Collection)matchNames2)) fallbackFolders.put(folderEntry.getKey(), folderEntry.getValue());
                    }

                    // Exactly one folder holding every requested name must exist. Two or more such
                    // folders, like none, leave the default in place.
                    if (fallbackFolders.size() == 1) {
                        return (String)CollectionsKt.first((Iterable)fallbackFolders.keySet());
                    }
                }
            }
        }

        return str6;
    }
}
