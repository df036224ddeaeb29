/*
 * The callback of the library session. Every connecting controller is accepted with the same
 * session commands and media button preferences, both fixed at construction. The notification
 * provider reference is kept alongside them.
 */
package unnamed;

import androidx.media3.session.MediaLibraryService.MediaLibrarySession;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommands;
import java.util.List;

// The library session's callback: controllers get the available commands and the buttons.
public final class SessionCallback implements MediaLibrarySession.Callback {
    public final SessionCommands availableCommands;
    public final List buttons;
    public final LazyRef notificationProvider;

    public SessionCallback(SessionCommands availableCommands, List buttons, LazyRef notificationProvider) {
        this.availableCommands = availableCommands;
        this.buttons = buttons;
        this.notificationProvider = notificationProvider;
    }

    @Override
    public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
        // The controller is not inspected, so each one gets an identical result. Only the session
        // commands and button preferences are set, and the player commands stay at the builder's
        // defaults.
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(availableCommands)
                .setMediaButtonPreferences(buttons)
                .build();
    }
}
