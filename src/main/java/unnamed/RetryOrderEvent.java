package unnamed;

// RetryOrderEvent: a UI event/state object with one instance.
public final class RetryOrderEvent implements LibraryEvent {
    public static final RetryOrderEvent INSTANCE = new RetryOrderEvent();

    private RetryOrderEvent() {
    }

    @Override
    public String toString() {
        return "RetryOrderEvent";
    }
}
