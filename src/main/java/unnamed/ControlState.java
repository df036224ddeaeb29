/*
 * Value holding four player-control flags, with field-by-field equality and hashing.
 */
package unnamed;

// Play/skip control flags published to the player's controls.
public class ControlState {
    public final boolean isPlaying;
    public final boolean hasPrevious;
    public final boolean hasNext;
    public final boolean isBuffering;

    public ControlState(boolean isPlaying, boolean hasPrevious, boolean hasNext, boolean isBuffering) {
        this.isPlaying = isPlaying;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.isBuffering = isBuffering;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test lets a subclass such as ControlsState compare equal to a
        // ControlState with the same four flags.
        if (!(other instanceof ControlState)) {
            return false;
        }
        ControlState o = (ControlState) other;
        return isPlaying == o.isPlaying && hasPrevious == o.hasPrevious && hasNext == o.hasNext && isBuffering == o.isBuffering;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier fold in field order; with all four false,
        // Boolean.hashCode(false) is 1237, giving 1237 × (29791 + 961 + 31 + 1) = 38,079,808.
        return ((Boolean.hashCode(isPlaying) * 31 + Boolean.hashCode(hasPrevious)) * 31 + Boolean.hashCode(hasNext)) * 31 + Boolean.hashCode(isBuffering);
    }

    @Override
    public String toString() {
        return "ControlState(isPlaying=" + isPlaying + ", hasPrevious=" + hasPrevious + ", hasNext=" + hasNext + ", isBuffering=" + isBuffering + ")";
    }
}
