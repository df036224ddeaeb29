package unnamed;

// Clear: a UI event/state object with one instance.
public final class Clear implements UiAction {
    public static final Clear INSTANCE = new Clear();

    private Clear() {
    }

    @Override
    public String toString() {
        return "Clear";
    }
}
