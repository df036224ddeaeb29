package unnamed;

// SubmitFocusedEvent: a UI event/state object with one instance.
public final class SubmitFocusedEvent implements LibraryEvent {
    public static final SubmitFocusedEvent INSTANCE = new SubmitFocusedEvent();

    private SubmitFocusedEvent() {
    }

    @Override
    public String toString() {
        return "SubmitFocusedEvent";
    }
}
