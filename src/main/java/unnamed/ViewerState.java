package unnamed;

// ViewerState: marker type of a family of UI events/states.
public interface ViewerState {
}
