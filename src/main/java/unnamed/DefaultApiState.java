/*
 * One shared instance stands for both ApiState and BackupApiState; its toString gives only the
 * class name.
 */
package unnamed;

// No server request is running.
public final class DefaultApiState implements ApiState, BackupApiState {
    public static final DefaultApiState INSTANCE = new DefaultApiState();

    private DefaultApiState() {
    }

    @Override
    public String toString() {
        return "DefaultApiState";
    }
}
