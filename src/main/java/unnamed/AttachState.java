package unnamed;

// Whether a node that a bridge points at is attached.
public enum AttachState {
    Attached,
    Detached
}
