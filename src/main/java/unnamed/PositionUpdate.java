package unnamed;

// The player's position and buffered position, in milliseconds (the player's tick), and the position in whole
// seconds: for the event that the position follower (PositionFollower) takes, where the player stands in the item.
public final class PositionUpdate implements PlaybackEvent {
    public final long positionMs;
    public final long bufferedMs;
    public final long position;

    public PositionUpdate(long positionMs, long bufferedMs) {
        this.positionMs = positionMs;
        this.bufferedMs = bufferedMs;
        this.position = positionMs / 1000L;
    }

    // A position in whole seconds.
    public PositionUpdate(long position) {
        this(position * 1000L, position * 1000L);
    }
}
