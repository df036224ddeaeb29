package unnamed;

// PrimaryToolbarEvent: a UI event/state object with one instance.
public final class PrimaryToolbarEvent {
    public static final PrimaryToolbarEvent INSTANCE = new PrimaryToolbarEvent();

    private PrimaryToolbarEvent() {
    }

    @Override
    public String toString() {
        return "PrimaryToolbarEvent";
    }
}
