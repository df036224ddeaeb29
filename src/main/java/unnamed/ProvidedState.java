/*
 * A stateless BackupState, whose private constructor leaves INSTANCE as its only value.
 */
package unnamed;

// The screen has its data.
public final class ProvidedState implements BackupState {
    public static final ProvidedState INSTANCE = new ProvidedState();

    private ProvidedState() {
    }

    @Override
    public String toString() {
        return "ProvidedState";
    }
}
