package unnamed;

// RemovalResult: marker type of a delete's outcome.
public interface RemovalResult {
}
