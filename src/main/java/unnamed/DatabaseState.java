package unnamed;

// DatabaseState: marker type of a family of UI events/states.
public interface DatabaseState {
    Database value();
}
