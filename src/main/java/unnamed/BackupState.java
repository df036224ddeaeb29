package unnamed;

// The load state of a screen: empty, loading, failed with a message, and the like.
public interface BackupState {
}
