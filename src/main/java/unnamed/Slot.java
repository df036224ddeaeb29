package unnamed;

// One slot of a FlowBundle: the index a counter's bits 27..30 are compared with.
public final class Slot {
    public int index;
}
