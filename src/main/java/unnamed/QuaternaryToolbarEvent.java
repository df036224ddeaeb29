package unnamed;

// QuaternaryToolbarEvent: a UI event/state object with one instance.
public final class QuaternaryToolbarEvent {
    public static final QuaternaryToolbarEvent INSTANCE = new QuaternaryToolbarEvent();

    private QuaternaryToolbarEvent() {
    }

    @Override
    public String toString() {
        return "QuaternaryToolbarEvent";
    }
}
