package unnamed;

// LoadState: marker type of a family of UI events/states.
public interface LoadState {
}
