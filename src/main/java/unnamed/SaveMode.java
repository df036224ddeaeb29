package unnamed;

// How a share is saved: created, updated or deleted.
public enum SaveMode {
    Create,
    Update,
    Delete
}
