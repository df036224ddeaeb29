package unnamed;

// ClearDates: a UI event/state object with one instance.
public final class ClearDates implements EditAction {
    public static final ClearDates INSTANCE = new ClearDates();

    private ClearDates() {
    }

    @Override
    public String toString() {
        return "ClearDates";
    }
}
