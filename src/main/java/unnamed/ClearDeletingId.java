package unnamed;

// Closes the delete dialog of the share editor.
public final class ClearDeletingId implements EditAction {
    public static final ClearDeletingId INSTANCE = new ClearDeletingId();

    private ClearDeletingId() {
    }

    @Override
    public String toString() {
        return "ClearDeletingId";
    }
}
