package unnamed;

// The initial load state of the item edit screen.
public final class InitialBackupState implements BackupState {
    public static final InitialBackupState INSTANCE = new InitialBackupState();

    private InitialBackupState() {
    }

    @Override
    public String toString() {
        return "InitialBackupState";
    }
}
