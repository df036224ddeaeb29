package unnamed;

// The player's position and buffered position, in milliseconds.
public final class PositionUpdate {
    public final long positionMs;
    public final long bufferedMs;

    public PositionUpdate(long positionMs, long bufferedMs) {
        this.positionMs = positionMs;
        this.bufferedMs = bufferedMs;
    }
}
