/*
 * Notifications for finished or failed downloads come from one NotificationCompat.Builder, which
 * each instance creates once on the application context and reuses on every buildNotification
 * call. Each call resets the icon, title, intent, style and text, clears any progress bar, and
 * marks the notification as not ongoing.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

/** Builds the end-state notifications of downloads (completed, failed) on the download channel. */
public final class DownloadSettings {
    private final NotificationCompat.Builder builder;

    public DownloadSettings(Context context) {
        this.builder = new NotificationCompat.Builder(context.getApplicationContext(), "download_channel");
    }

    /**
     * A titleStringId of 0 gives no title. A null message gives neither big-text style nor content
     * text.
     */
    public Notification buildNotification(Context context, int smallIcon, PendingIntent contentIntent, String message, int titleStringId) {
        return this.builder
                .setSmallIcon(smallIcon)
                .setContentTitle(titleStringId == 0 ? null : context.getResources().getString(titleStringId))
                .setContentIntent(contentIntent)
                .setStyle(message == null ? null : new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setShowWhen(true)
                .build();
    }
}
