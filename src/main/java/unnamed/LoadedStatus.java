package unnamed;

// LoadedStatus: a UI event/state object with one instance.
public final class LoadedStatus implements ApiState {
    public static final LoadedStatus INSTANCE = new LoadedStatus();

    private LoadedStatus() {
    }

    @Override
    public String toString() {
        return "LoadedStatus";
    }
}
