/*
 * Thin static wrappers over media3's Util that give its constants and helpers other names. Each
 * method only forwards its arguments and returns the result.
 */
package unnamed;

import android.os.Bundle;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import java.math.RoundingMode;

/** Stands for androidx.media3.common.util.Util (merged). */
public final class AudioTags {
    public static final String tag = Util.DEVICE_DEBUG_INFO;
    public static final byte[] EMPTY_BYTE_ARRAY = Util.EMPTY_BYTE_ARRAY;

    public static Bundle normalizeBundle(Bundle bundle) {
        return Util.convertToNullIfInvalid(bundle);
    }

    /**
     * Returns value × multiplier ÷ divisor, rounded by mode, without overflowing the intermediate
     * product. For example, 10, 3, 4 with FLOOR gives 7.
     */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return Util.scaleLargeValue(value, multiplier, divisor, mode);
    }

    /**
     * Makes the same call as scaleLargeValue, so both always give equal results.
     */
    public static long scaleValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return Util.scaleLargeValue(value, multiplier, divisor, mode);
    }

    /**
     * Returns media3's answer to whether the play/pause button should be enabled for this player.
     */
    public static boolean isAudio(Player player) {
        return Util.shouldEnablePlayPauseButton(player);
    }

    /**
     * Returns media3's choice of showing play rather than pause. The flag decides how suppressed
     * playback counts.
     */
    public static boolean hasVideo(Player player, boolean playIfSuppressed) {
        return Util.shouldShowPlayButton(player, playIfSuppressed);
    }
}
