package unnamed;

// EntryState: marker type of a family of UI events/states.
public interface EntryState {
}
