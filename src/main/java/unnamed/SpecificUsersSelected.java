package unnamed;

// The filter switched to specific users.
public final class SpecificUsersSelected {
    public static final SpecificUsersSelected INSTANCE = new SpecificUsersSelected();

    private SpecificUsersSelected() {
    }

    @Override
    public String toString() {
        return "SpecificUsersSelected";
    }
}
