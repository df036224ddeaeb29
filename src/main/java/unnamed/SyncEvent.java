package unnamed;

// An event of the sync screen.
public interface SyncEvent {
}
