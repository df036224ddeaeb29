/*
 * Computes the commands present in both Player.Commands sets, treating a null set as having no
 * commands.
 */
package unnamed;

import androidx.media3.common.Player;

/** Stands for media3-session's MediaUtils.intersect on two Player.Commands. */
public final class CommandsUtil {
    public static Player.Commands combine(Player.Commands first, Player.Commands second) {
        if (first == null || second == null) {
            return Player.Commands.EMPTY;
        }
        Player.Commands.Builder builder = new Player.Commands.Builder();
        // Walks first in order and keeps each command that second also has; for example, {play,
        // pause} with {pause, stop} gives {pause}.
        for (int i = 0; i < first.size(); i++) {
            if (second.contains(first.get(i))) {
                builder.add(first.get(i));
            }
        }
        return builder.build();
    }
}
