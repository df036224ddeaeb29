/*
 * A stateless library event with one shared instance, since the private constructor prevents any
 * other from being made.
 */
package unnamed;

// Dismisses the pending library deletion.
public final class DismissDeleteEvent implements LibraryEvent {
    public static final DismissDeleteEvent INSTANCE = new DismissDeleteEvent();

    private DismissDeleteEvent() {
    }

    @Override
    public String toString() {
        return "DismissDeleteEvent";
    }
}
