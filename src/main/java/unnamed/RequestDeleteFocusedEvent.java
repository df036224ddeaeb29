package unnamed;

// RequestDeleteFocusedEvent: a UI event/state object with one instance.
public final class RequestDeleteFocusedEvent implements LibraryEvent {
    public static final RequestDeleteFocusedEvent INSTANCE = new RequestDeleteFocusedEvent();

    private RequestDeleteFocusedEvent() {
    }

    @Override
    public String toString() {
        return "RequestDeleteFocusedEvent";
    }
}
