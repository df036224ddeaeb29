package unnamed;

/** Load state: failed, with a message to show. */
public final class BackupMessage implements BackupState {
    public final String message;

    public BackupMessage(String message) {
        this.message = message;
    }
}
