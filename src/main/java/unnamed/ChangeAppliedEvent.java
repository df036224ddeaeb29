package unnamed;

// ChangeAppliedEvent: a UI event/state object with one instance.
public final class ChangeAppliedEvent {
    public static final ChangeAppliedEvent INSTANCE = new ChangeAppliedEvent();

    private ChangeAppliedEvent() {
    }

    @Override
    public String toString() {
        return "ChangeAppliedEvent";
    }
}
