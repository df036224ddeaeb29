package unnamed;

// The secondary toolbar button was pressed.
public final class SecondaryToolbarEvent {
    public static final SecondaryToolbarEvent INSTANCE = new SecondaryToolbarEvent();

    private SecondaryToolbarEvent() {
    }

    @Override
    public String toString() {
        return "SecondaryToolbarEvent";
    }
}
