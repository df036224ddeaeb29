package unnamed;

// The reverse of a sort order; reversing it again gives back the original.
public final class ReversedOrder extends SortOrder {
    public final SortOrder forward;

    public ReversedOrder(SortOrder forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        return forward.compare(b, a);
    }

    @Override
    public SortOrder descending() {
        return forward;
    }
}
