package unnamed;

// Destination: marker type of a family of UI events/states.
public interface Destination {
}
