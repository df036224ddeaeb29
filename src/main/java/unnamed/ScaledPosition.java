package unnamed;

import java.util.Objects;

// The playback speed and the sleep timer's duration (ms; 0 = no timer).
public final class ScaledPosition {
    public final float speed;
    public final long timerDuration;

    public ScaledPosition(float speed, long timerDuration) {
        this.speed = speed;
        this.timerDuration = timerDuration;
    }

    // Mask bit 1 keeps the speed, bit 2 the timer duration.
    public static ScaledPosition copy(ScaledPosition s, float speed, long timerDuration, int mask) {
        return new ScaledPosition((mask & 1) != 0 ? s.speed : speed, (mask & 2) != 0 ? s.timerDuration : timerDuration);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScaledPosition && ((ScaledPosition) o).speed == speed
                && ((ScaledPosition) o).timerDuration == timerDuration;
    }

    @Override
    public int hashCode() {
        return Objects.hash(speed, timerDuration);
    }
}
