package unnamed;

// Load state: nothing to show (no session restored, no error).
public final class EmptyBackup implements BackupState {
    public static final EmptyBackup INSTANCE = new EmptyBackup();

    private EmptyBackup() {
    }

    @Override
    public String toString() {
        return "EmptyBackup";
    }
}
