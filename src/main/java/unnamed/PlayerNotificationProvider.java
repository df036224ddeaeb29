package unnamed;

import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;

// The media notification's buttons: seek back and forward by the player's 10 s steps, and the next item.
public final class PlayerNotificationProvider {
    public static final CommandButton LEFT_BUTTON = new CommandButton.Builder(CommandButton.ICON_SKIP_BACK_10)
            .setPlayerCommand(Player.COMMAND_SEEK_BACK).setDisplayName("Rewind").build();
    public static final CommandButton RIGHT_BUTTON = new CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD_10)
            .setPlayerCommand(Player.COMMAND_SEEK_FORWARD).setDisplayName("Forward").build();
    public static final CommandButton EXTRA_BUTTON = new CommandButton.Builder(CommandButton.ICON_NEXT)
            .setPlayerCommand(Player.COMMAND_SEEK_TO_NEXT).setDisplayName("Next").build();

    private PlayerNotificationProvider() {
    }
}
