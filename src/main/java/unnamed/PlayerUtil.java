package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

// media3 Util helpers under a renamed holder: ms to us, and the play/pause button state.
public final class PlayerUtil {
    private PlayerUtil() {
    }

    public static long toMicros(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static boolean canGoPrevious(Player player) {
        return Util.shouldEnablePlayPauseButton(player);
    }

    public static boolean canGoNext(Player player, boolean playIfSuppressed) {
        return Util.shouldShowPlayButton(player, playIfSuppressed);
    }
}
