package dev.halim.shelfdroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import dev.halim.shelfdroid.auth.OpenIdCallbackActivity;
import dev.halim.shelfdroid.download.service.ShelfDownloadService;
import dev.halim.shelfdroid.media.service.PlaybackService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    // The OpenID callback activity, injected from the application's component: a redirect that answers no sign-in
    // started on the login screen is refused, so the activity stays open and does not restart into MainActivity.
    @Test
    public void theOpenIdCallbackActivityStaysOpenOnARedirectThatAnswersNoSignIn() {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("app://oauth?code=c&state=s"));
        ActivityController<OpenIdCallbackActivity> controller = Robolectric.buildActivity(OpenIdCallbackActivity.class, redirect).create();
        shadowOf(Looper.getMainLooper()).idle();
        OpenIdCallbackActivity activity = controller.get();
        ShelfdroidApplication app = (ShelfdroidApplication) activity.getApplication();
        assertSame(app.component.connectionRepository(), activity.openIdCallbackCoordinator);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }
}
