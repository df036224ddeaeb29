/*
 * A stateless LibraryEvent: the private constructor leaves INSTANCE as its only value, and
 * toString gives its name.
 */
package unnamed;

// Confirms the pending library deletion.
public final class ConfirmDeleteEvent implements LibraryEvent {
    public static final ConfirmDeleteEvent INSTANCE = new ConfirmDeleteEvent();

    private ConfirmDeleteEvent() {
    }

    @Override
    public String toString() {
        return "ConfirmDeleteEvent";
    }
}
