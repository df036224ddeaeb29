package unnamed;

/** Load state: a signed-in session was found, with its stored data. */
public final class SessionBackup implements BackupState {
    public final Object sessionData;

    public SessionBackup(Object sessionData) {
        this.sessionData = sessionData;
    }
}
