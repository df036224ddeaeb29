/*
 * Hosts one media library session, built in onCreate from the component's player, callback and
 * notification provider. It hands that same session to every controller and releases both the
 * player and the session on destroy.
 */
package dev.halim.shelfdroid.media.service;

import androidx.media3.common.Player;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import dev.halim.shelfdroid.ShelfdroidApplication;
import unnamed.AppComponent;

/** The media session service: one library session over the injected player and session callback. */
public class PlaybackService extends MediaLibraryService {
    public MediaLibrarySession mediaLibrarySession;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent component = ((ShelfdroidApplication) getApplication()).component;
        Player player = (Player) component.exoPlayer.get();
        MediaLibrarySession.Callback callback = (MediaLibrarySession.Callback) component.sessionCallback.get();
        setMediaNotificationProvider((MediaNotification.Provider) component.notificationProvider.get());
        mediaLibrarySession = new MediaLibrarySession.Builder(this, player, callback).build();
    }

    @Override
    public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Every controller gets the single session, whatever its ControllerInfo says.
        return mediaLibrarySession;
    }

    @Override
    public void onDestroy() {
        // The player is reached through the session and released first, then the session is
        // released, and only then does the service run its own teardown.
        mediaLibrarySession.getPlayer().release();
        mediaLibrarySession.release();
        super.onDestroy();
    }
}
