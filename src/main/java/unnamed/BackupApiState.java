package unnamed;

// BackupApiState: marker type of a family of UI events/states.
public interface BackupApiState {
}
