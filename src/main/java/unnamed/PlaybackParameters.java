/*
 * Holds an immutable pair of positive speed and pitch factors, with value equality and a
 * two-decimal text form.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {

    /**
     * Speed 1 and pitch 1, through the one-argument constructor.
     */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(/* speed= */ 1f);

    public static final String FIELD_SPEED;
    public static final String FIELD_PITCH;

    static {
        String deviceInfo = MediaUtils.DEVICE_INFO;
        // Base-36 keys for the fields, giving "0" for speed and "1" for pitch.
        FIELD_SPEED = Integer.toString(0, 36);
        FIELD_PITCH = Integer.toString(1, 36);
    }

    
    public final float speed;
    
    public final float pitch;
    
    /**
     * Speed in thousandths, rounded: 1.5 gives 1500 and 0.3333 gives 333.
     */
    public final int speedMillis;

    
    public PlaybackParameters(float speed) {
        this(speed, /* pitch= */ 1f);
    }

    
    public PlaybackParameters(float speed, float pitch) {
        // Zero, negatives and NaN all fail these checks, since NaN > 0 is false, so neither NaN
        // nor signed zero is ever stored.
        Require.checkArgument(speed > 0);
        Require.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        speedMillis = Math.round(speed * 1000);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) o;
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        // Raw bits agree whenever the == test in equals does, because only positive numbers are
        // stored.
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public final String toString() {
        String deviceInfo = MediaUtils.DEVICE_INFO;
        // Locale.US keeps the decimal separator a period; speed 1.5 prints as speed=1.50.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }
}
