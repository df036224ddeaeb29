package unnamed;

// Ready: a UI event/state object with one instance.
public final class Ready implements ViewState {
    public static final Ready INSTANCE = new Ready();

    private Ready() {
    }

    @Override
    public String toString() {
        return "Ready";
    }
}
