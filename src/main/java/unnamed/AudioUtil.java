/*
 * Maps a channel count to the matching AudioTrack channel configuration through media3's Util.
 */
package unnamed;

import androidx.media3.common.util.Util;

// media3's audio channel helpers.
public final class AudioUtil {
    public static int channelConfigForCount(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
