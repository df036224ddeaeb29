package unnamed;

// The third toolbar button was pressed.
public final class TertiaryToolbarEvent {
    public static final TertiaryToolbarEvent INSTANCE = new TertiaryToolbarEvent();

    private TertiaryToolbarEvent() {
    }

    @Override
    public String toString() {
        return "TertiaryToolbarEvent";
    }
}
