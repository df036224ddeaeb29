package unnamed;

// What happened to an item in a server change message.
public enum ChangeType {
    ADDED, UPDATED, REMOVED
}
