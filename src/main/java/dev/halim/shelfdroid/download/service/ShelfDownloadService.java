/*
 * Runs media3's download service with foreground notification id 1, taking its download manager
 * from the application's component. Its foreground notification shows the progress of the current
 * downloads.
 */
package dev.halim.shelfdroid.download.service;

import android.app.Notification;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Scheduler;
import dev.halim.shelfdroid.R;
import dev.halim.shelfdroid.ShelfdroidApplication;
import java.util.List;
import unnamed.AppComponent;
import unnamed.LazyRef;

/** The download service over the injected download manager; its notification shows the running downloads. */
public class ShelfDownloadService extends DownloadService {
    public static final int stable = 8;
    public static final String CHANNEL_ID = "download_channel";
    public LazyRef downloadManager;
    public LazyRef downloadNotificationHelper;
    public LazyRef bookBatchProgressNotificationBuilder;

    public ShelfDownloadService() {
        // A description resource of 0 gives the notification channel no description.
        super(1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.exo_download_notification_channel_name, 0);
    }

    @Override
    public void onCreate() {
        // The references must be set before super.onCreate, because the media3 service asks
        // getDownloadManager for its manager the first time it is created.
        AppComponent component = ((ShelfdroidApplication) getApplication()).component;
        downloadManager = LazyRef.of(component.downloadController);
        downloadNotificationHelper = LazyRef.of(component.downloadSettings);
        bookBatchProgressNotificationBuilder = LazyRef.of(component.mediaFormatter);
        super.onCreate();
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return (DownloadManager) downloadManager.get();
    }

    @Override
    protected Scheduler getScheduler() {
        // No Scheduler is supplied, so the service has none to restart it when the download
        // requirements become met.
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // A new helper builds each update, and notMetRequirements is passed through so the
        // notification can show why downloads are waiting.
        return new DownloadNotificationHelper(this, CHANNEL_ID)
                .buildProgressNotification(this, R.drawable.download, null, null, downloads, notMetRequirements);
    }
}
