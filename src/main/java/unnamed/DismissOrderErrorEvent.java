package unnamed;

// DismissOrderErrorEvent: a UI event/state object with one instance.
public final class DismissOrderErrorEvent implements LibraryEvent {
    public static final DismissOrderErrorEvent INSTANCE = new DismissOrderErrorEvent();

    private DismissOrderErrorEvent() {
    }

    @Override
    public String toString() {
        return "DismissOrderErrorEvent";
    }
}
