package unnamed;

// Events of the player that change its state.
public interface PlaybackEvent {
}
