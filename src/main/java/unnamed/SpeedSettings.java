package unnamed;

// The speed and timer settings of the player state are ScaledPosition values; copyOf is ScaledPosition.copy.
public final class SpeedSettings {
    public static ScaledPosition copyOf(ScaledPosition s, float speed, long timerDuration, int mask) {
        return ScaledPosition.copy(s, speed, timerDuration, mask);
    }
}
