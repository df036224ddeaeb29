package unnamed;

// ServerEvent: marker type of a family of UI events/states.
public interface ServerEvent extends Event {
}
