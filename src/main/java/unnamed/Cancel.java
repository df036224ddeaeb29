package unnamed;

// Cancels the running backup.
public final class Cancel implements BackupAction {
    public static final Cancel INSTANCE = new Cancel();

    private Cancel() {
    }

    @Override
    public String toString() {
        return "Cancel";
    }
}
