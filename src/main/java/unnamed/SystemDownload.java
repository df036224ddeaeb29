/*
 * Reads the pending item from the mutable state in second and, if one is set, enqueues a system
 * download of its link with its title, a notification and a sanitized file name under the public
 * Download directory, using the context held in the view model's settings; the pending state is
 * then cleared either way.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import java.util.Objects;
import kotlin.Unit;

/**
 * DispatchTask case 13, moved out unchanged: hands the pending item's link (first: the backups view model, whose
 * settings hold the application context; second: the pending item) to the system download manager.
 */
public final class SystemDownload implements ComposerRef {
    public final Object first;
    public final Object second;

    public SystemDownload(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        FeedViewModel feedViewModel = (FeedViewModel) first;
        MutableState mutableValue = (MutableState) second;
        ItemRecord itemRecord = (ItemRecord) mutableValue.getValue();
        // With no pending item nothing is enqueued, but the state is still cleared below.
        if (itemRecord != null) {
            MultiTypeHolder multiTypeHolder = feedViewModel.settings;
            String url = itemRecord.url;
            String title = itemRecord.title;
            // These getClass calls throw NullPointerException on a null url, title or settings
            // before any request is built.
            url.getClass();
            title.getClass();
            multiTypeHolder.getClass();
            AppContextHolder appContextHolder = (AppContextHolder) multiTypeHolder.state;
            Uri uri = Uri.parse(url);
            // Visibility 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after
            // completion.
            DownloadManager.Request request = new DownloadManager.Request(Objects.requireNonNull(uri)).setTitle(title).setNotificationVisibility(1).setDestinationInExternalPublicDir("Download", FileNamesKt.sanitizeFileName(title));
            Object systemService = appContextHolder.context.getSystemService("download");
            systemService.getClass();
            ((DownloadManager) systemService).enqueue(request);
        }
        mutableValue.setValue(null);
        return unit;
    }
}
