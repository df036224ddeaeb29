package unnamed;

// SyncStatus: marker type of a family of UI events/states.
public interface SyncStatus {
}
