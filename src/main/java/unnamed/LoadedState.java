package unnamed;

// LoadedState: UI state/event holding its fields (equal by value).
public final class LoadedState implements LoadState {

    public LoadedState() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadedState;
    }

    @Override
    public int hashCode() {
        return LoadedState.class.hashCode();
    }
}
