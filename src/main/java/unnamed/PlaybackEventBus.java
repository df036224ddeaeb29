package unnamed;

// The singleton event bus (id 29) that the playback controller publishes its control state to.
public final class PlaybackEventBus extends ControlStateSink {
}
