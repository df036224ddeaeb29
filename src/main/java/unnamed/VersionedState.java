package unnamed;

// A state that may carry a version (VersionedEntry); a newer version replaces an older one.
public interface VersionedState {
}
