package unnamed;

// SyncAction: marker type of a family of UI events/states.
public interface SyncAction {
}
