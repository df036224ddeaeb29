package unnamed;

// Event: marker type of the events that listeners dispatch and sinks emit.
public interface Event {
}
