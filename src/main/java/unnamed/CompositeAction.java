package unnamed;

// Runs two updates of the library form one after the other: the second gets the first one's result.
public final class CompositeAction implements Action {
    public final Action first;
    public final Action second;
    public final byte kind;

    public CompositeAction(Action first, Action second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    // Kind 0 runs both on the library form; kind 1 runs the second on the form of the state (LibraryDetails of
    // LibraryEditState) and then the first on the state.
    @Override
    public Object invoke(Object state) {
        if (this.kind == 1) {
            LibraryEditState s = (LibraryEditState) state;
            LibraryDetails form = (LibraryDetails) this.second.invoke(s.library);
            return this.first.invoke(LibraryEditState.copy(s, false, false, form, null, null, null, null, null, null, null, false, null, null, false, null, 65534 & ~8));
        }
        return this.second.invoke(this.first.invoke(state));
    }
}
