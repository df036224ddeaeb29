/*
 * The private constructor leaves INSTANCE as the only value of this library event.
 */
package unnamed;

// Reloads the libraries.
public final class ReloadEvent implements LibraryEvent {
    public static final ReloadEvent INSTANCE = new ReloadEvent();

    private ReloadEvent() {
    }

    @Override
    public String toString() {
        return "ReloadEvent";
    }
}
