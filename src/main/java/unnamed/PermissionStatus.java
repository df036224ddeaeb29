package unnamed;

// The local network permission's state, when it was denied.
public enum PermissionStatus {
    Denied,
    PermanentlyDenied
}
