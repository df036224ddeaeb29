/*
 * Posts a system notification when downloads finish or fail. A standalone item gets one
 * notification for each completed or failed event. For an item in a group, the code scans the
 * whole download index for the group's members and, once none is queued or downloading, posts a
 * single summary for the group. notifiedStates remembers the last summary state posted per group
 * so the same outcome is not announced twice. nextNotificationId gives each post a new id rather
 * than replacing an earlier notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;
import com.google.common.collect.ImmutableList;

import dev.halim.shelfdroid.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public final class DownloadNotifier implements TrackListener {
    public final DownloadSettings settings;
    public final ItemApiClient intentFactory;
    public final Context context;
    /**
     * Next id passed to NotificationManager.notify. It starts at 2 and grows by one per posted
     * notification, so successive posts from this instance do not overwrite each other.
     */
    public int nextNotificationId;
    /**
     * Last summary state (3 or 4) posted per group key. An entry is dropped when the group has no
     * downloads or one of them is queued or downloading again, so the group's next final outcome
     * is announced anew.
     */
    public final LinkedHashMap<String, Integer> notifiedStates;

    /**
     * The getClass calls throw NullPointerException at once when a dependency is null. Only the
     * application context is kept, not the context passed in.
     */
    public DownloadNotifier(Context context, DownloadSettings notificationHelper, ItemApiClient mediaIntentFactory) {
        notificationHelper.getClass();
        mediaIntentFactory.getClass();
        this.settings = notificationHelper;
        this.intentFactory = mediaIntentFactory;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.context = applicationContext;
        this.nextNotificationId = 2;
        this.notifiedStates = new LinkedHashMap<>();
    }

    /**
     * Runs on each download update. The item metadata decides whether the download stands alone or
     * belongs to a group, and that choice picks one of the two paths below.
     */
    @Override
    public void onEvent(DownloadManager downloadManager, Download download) {
        Notification notification;
        download.getClass();
        ItemMetadata metadata = ShelfHelpers.parseItemJson(download);
        // Standalone path: one notification per completed or failed event, with no deduplication.
        if (!metadata.isGroup()) {
            String itemId = download.request.id;
            itemId.getClass();
            // Detail key fallback order is groupKey, then a non-blank title, then the request id.
            // For example, no groupKey and a title of "  " yields the request id.
            String detailKey = metadata.groupKey;
            if (detailKey == null) {
                detailKey = metadata.title;
                if (StringUtils.isBlankString(detailKey)) {
                    detailKey = itemId;
                }
            }
            ItemApiClient itemApiClient = this.intentFactory;
            Context context = this.context;
            itemApiClient.getClass();
            PendingIntent detailIntent = ItemApiClient.createMediaIntent(context, "dev.sample.shelfdroid.OPEN_DETAIL", detailKey);
            // In Media3, state 3 is STATE_COMPLETED and 4 is STATE_FAILED. Every other state
            // returns without posting.
            int state = download.state;
            if (state == 3) {
                notification = this.settings.buildNotification(this.context, R.drawable.download_done, detailIntent, metadata.displayTitle(), R.string.exo_download_completed);
            } else if (state != 4) {
                return;
            } else {
                notification = this.settings.buildNotification(this.context, R.drawable.download_failed, detailIntent, metadata.displayTitle(), R.string.exo_download_failed);
            }
            notification.getClass();
            int notificationId = this.nextNotificationId;
            this.nextNotificationId = notificationId + 1;
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService("notification");
            notificationManager.getClass();
            notificationManager.notify(notificationId, notification);
            return;
        }
        String groupKey = metadata.groupKey;
        // A group item with no group key produces no notification.
        if (groupKey != null) {
            List matching = Helpers.newArrayList();
            DownloadIndex query = downloadManager.getDownloadIndex();
            int failedCount = 0;
            // The full download index is scanned, not just this download, because the summary
            // depends on the state of every member.
            DownloadCursor itemCursor = ShelfHelpers.openCursor(query);
            // Collect every download that belongs to the same group
            try {
                while (itemCursor.moveToNext()) {
                    Download fullDownload = itemCursor.getDownload();
                    ItemMetadata downloadMetaData = ShelfHelpers.parseItemJson(fullDownload);
                    String id = fullDownload.request.id;
                    id.getClass();
                    downloadMetaData.getClass();
                    String entryKey = downloadMetaData.groupKey;
                    // A download without its own group key is keyed by its request id, so it joins
                    // the group only if that id equals the group key.
                    if (entryKey == null) {
                        entryKey = id;
                    }
                    if (entryKey.equals(groupKey)) {
                        matching.add(fullDownload);
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CoroutineHelpers.closeFinally(itemCursor, error);
                }
            }
            itemCursor.close();
            ImmutableList downloads = Helpers.toImmutableList(matching);
            // With no members left, the group's remembered state is cleared and nothing is posted.
            if (downloads.isEmpty()) {
                this.notifiedStates.remove(groupKey);
                return;
            }
            // Nothing to report while a download of the group is still queued or running
            if (!downloads.isEmpty()) {
                ListIterator iterator = downloads.listIterator(0);
                while (true) {
                    ListIterator items = (ListIterator) iterator;
                    if (!items.hasNext()) {
                        break;
                    }
                    int state = ((Download) items.next()).state;
                    if (state == 0 || state == 2) {
                        this.notifiedStates.remove(groupKey);
                        return;
                    }
                }
            }
            // 3 when every download completed, 4 when at least one failed
            int finalState;
            // Trace of the checks below: all members in state 3 gives 3. Otherwise all in state 4
            // gives 4. Otherwise any member in state 4 gives 4. Otherwise, for example completed
            // mixed with stopped, the method returns without a notification.
            resolve: {
                if (!downloads.isEmpty()) {
                    ListIterator iterator = downloads.listIterator(0);
                    while (true) {
                        ListIterator items = (ListIterator) iterator;
                        if (!items.hasNext()) {
                            break;
                        }
                        if (((Download) items.next()).state == 3) {
                            continue;
                        }
                        if (!downloads.isEmpty()) {
                            ListIterator failedIterator = downloads.listIterator(0);
                            while (true) {
                                ListIterator failedItems = (ListIterator) failedIterator;
                                if (!failedItems.hasNext()) {
                                    break;
                                }
                                if (((Download) failedItems.next()).state == 4) {
                                    continue;
                                }
                                if (downloads.isEmpty()) {
                                    return;
                                }
                                ListIterator anyFailedIterator = downloads.listIterator(0);
                                ListIterator anyFailed;
                                do {
                                    anyFailed = (ListIterator) anyFailedIterator;
                                    if (!anyFailed.hasNext()) {
                                        return;
                                    }
                                } while (((Download) anyFailed.next()).state != 4);
                                break;
                            }
                        }
                        finalState = 4;
                        break resolve;
                    }
                }
                finalState = 3;
            }
            // Posting is skipped when this same final state was already announced for the group,
            // so repeated events after the group settles do not duplicate the summary.
            Integer notifiedState = this.notifiedStates.get(groupKey);
            if (notifiedState == null || notifiedState.intValue() != finalState) {
                int completedCount;
                if (!downloads.isEmpty()) {
                    ListIterator iterator = downloads.listIterator(0);
                    completedCount = 0;
                    while (true) {
                        ListIterator items = (ListIterator) iterator;
                        if (!items.hasNext()) {
                            break;
                        }
                        // The increment sits inside the condition, so only matching downloads are
                        // counted. A count that turns negative signals int overflow and throws.
                        if (((Download) items.next()).state == 3 && ++completedCount < 0) {
                            Helpers.throwCountOverflow();
                            throw null;
                        }
                    }
                } else {
                    completedCount = 0;
                }
                if (!downloads.isEmpty()) {
                    ListIterator iterator = downloads.listIterator(0);
                    while (true) {
                        ListIterator items = (ListIterator) iterator;
                        if (!items.hasNext()) {
                            break;
                        }
                        if (((Download) items.next()).state == 4 && ++failedCount < 0) {
                            Helpers.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // The total prefers the metadata track count over the number of indexed members.
                // For example, 4 failures in a 10-track group report against 10.
                Integer trackCount = metadata.trackCount;
                int totalCount;
                if (trackCount != null) {
                    totalCount = trackCount;
                } else {
                    totalCount = downloads.size();
                }
                String contentText;
                // Examples for state 4: 3 completed and 2 failed gives the subtitle plus " (3
                // completed, 2 failed)". 0 completed and 5 failed of 5 gives " (5/5 tracks
                // failed)". A lone failed track gives the bare subtitle.
                if (finalState == 3) {
                    contentText = metadata.displayTitle();
                } else if (finalState == 4 && failedCount > 0 && completedCount > 0) {
                    contentText = metadata.subtitle() + " (" + completedCount + " completed, " + failedCount + " failed)";
                } else if (finalState == 4 && totalCount > 1) {
                    contentText = metadata.subtitle() + " (" + failedCount + "/" + totalCount + " tracks failed)";
                } else {
                    contentText = metadata.subtitle();
                }
                ItemApiClient itemApiClient2 = this.intentFactory;
                Context context2 = this.context;
                itemApiClient2.getClass();
                // The intent opens the detail for the group key itself, not for the item that
                // triggered this event.
                PendingIntent groupIntent = ItemApiClient.createMediaIntent(context2, "dev.sample.shelfdroid.OPEN_DETAIL", groupKey);
                Notification groupNotification;
                if (finalState == 3) {
                    groupNotification = this.settings.buildNotification(this.context, R.drawable.download_done, groupIntent, contentText, R.string.exo_download_completed);
                } else if (finalState != 4) {
                    return;
                } else {
                    groupNotification = this.settings.buildNotification(this.context, R.drawable.download_failed, groupIntent, contentText, R.string.exo_download_failed);
                }
                groupNotification.getClass();
                int groupNotificationId = this.nextNotificationId;
                this.nextNotificationId = groupNotificationId + 1;
                NotificationManager groupNotificationManager = (NotificationManager) this.context.getSystemService("notification");
                groupNotificationManager.getClass();
                groupNotificationManager.notify(groupNotificationId, groupNotification);
                // The state is recorded only after the notification has been posted.
                this.notifiedStates.put(groupKey, Integer.valueOf(finalState));
            }
        }
    }
}
