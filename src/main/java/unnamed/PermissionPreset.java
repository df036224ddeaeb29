package unnamed;

/** The default permissions that go with a user type: admin, user, or any other (guest). */
public enum PermissionPreset {
    ADMIN,
    USER,
    OTHER
}
