package dev.halim.shelfdroid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import dev.halim.shelfdroid.download.service.ShelfDownloadService;
import dev.halim.shelfdroid.media.service.PlaybackService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

// The manifest's services, started by Robolectric through their own classes over the application's component.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theServicesStartOverTheComponentsPlayerAndDownloadManager() {
        ServiceController<PlaybackService> playback = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackService service = playback.get();
        ShelfdroidApplication app = (ShelfdroidApplication) service.getApplication();
        assertNotNull(service.mediaLibrarySession);
        assertSame(service.mediaLibrarySession, service.onGetSession(null));
        assertSame(app.component.exoPlayer.get(), service.mediaLibrarySession.getPlayer());
        playback.destroy();

        ServiceController<ShelfDownloadService> downloads = Robolectric.buildService(ShelfDownloadService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app.component.downloadController.get(), downloads.get().downloadManager.get());
        downloads.destroy();
    }
}
