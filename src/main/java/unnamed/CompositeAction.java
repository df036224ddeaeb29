package unnamed;

// Runs two state updates one after the other: the second gets the first one's result.
public final class CompositeAction implements Action {
    public final Action first;
    public final Action second;
    public final byte kind;

    public CompositeAction(Action first, Action second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        return this.second.invoke(this.first.invoke(state));
    }
}
