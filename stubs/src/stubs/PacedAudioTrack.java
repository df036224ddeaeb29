// Stand-in for the device's audio output: Robolectric's own AudioTrack counts every frame as played the moment it is
// written, so a player ran through all that it had loaded at once and then could stall, buffering with nothing left to
// hand on. This track plays its frames at its sample rate on the (Robolectric) system clock while it plays or drains
// after stop, and takes no more than its buffer holds, as a device's track does. Registered for the start command and
// the tests in robolectric.properties.
package stubs;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    // frames played since the last flush, and the clock when they were counted
    private long played;
    private long countedAt = -1;

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        int state = track.getPlayState();
        if (countedAt >= 0 && (state == AudioTrack.PLAYSTATE_PLAYING || state == AudioTrack.PLAYSTATE_STOPPED)) {
            played += (now - countedAt) * track.getSampleRate() / 1000;
        }
        countedAt = now;
        played = Math.min(played, super.getPlaybackHeadPosition());
        return (int) played;
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        played = 0;
    }

    @Override
    @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return super.native_write_byte(data, offset, Math.min(size, room()), format, blocking);
    }

    @Override
    @Implementation(minSdk = 29)
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return super.native_write_native_bytes(data, position, Math.min(size, room()), format, blocking);
    }

    // the bytes that the track's buffer still holds room for
    private int room() {
        int written = super.getPlaybackHeadPosition();
        return (int) Math.max(0, (native_get_buffer_size_frames() - (written - Math.min(played, written))) * frameSize());
    }

    private int frameSize() {
        int encoding = track.getAudioFormat();
        int bytes = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : encoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        return track.getChannelCount() * bytes;
    }
}
