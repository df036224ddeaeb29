package dev.halim.shelfdroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.MediaServer;

// MainActivity's root content (DispatchLambda case 0: the theme over the auth-state gate), launched as the app
// launches it, on the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class RootContentTest {
    @Test
    public void signedOutShowsTheLoginRouteAndAfterSigningInTheServersLibraries() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            Activity activity = Start.launch();
            // no session: the login route
            List<String> texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Server address") && texts.contains("Log in"));

            Start.act(activity, "Server address", server.url());
            Start.act(activity, "Username", "root");
            // a wrong password: the server's refusal shows in the login screen's snackbar (OpenIdSignInFlow kind 1)
            Start.act(activity, "Password", "wrong");
            Start.settle(activity);
            Start.act(activity, "Log in", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Invalid username or password") && texts.contains("Server address"));
            for (int i = 0; i < 10 && texts.contains("Invalid username or password"); i++) {
                texts = Start.settle(activity);
            }

            Start.act(activity, "Password", "rootpass");
            Start.settle(activity);
            Start.act(activity, "Log in", null);
            // the session stored by the login brings the home screen with the server's libraries
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("Audiobooks", "Podcasts", "Lectures")));
            assertFalse(texts.toString(), texts.contains("Server address"));

            // the back stack: the settings pushed over the home screen, and back pops to it
            Start.act(activity, "Settings", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Libraries") && !texts.contains("Audiobooks"));
            Host.back(activity);
            assertTrue(Start.settle(activity).contains("Audiobooks"));
        } finally {
            server.stop();
        }
    }
}
