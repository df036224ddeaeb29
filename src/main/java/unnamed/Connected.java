package unnamed;

// Connect request of the server connection form.
public final class Connected implements SessionEvent {
    public static final Connected INSTANCE = new Connected();

    private Connected() {
    }

    @Override
    public String toString() {
        return "Connected";
    }
}
