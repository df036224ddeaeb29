package unnamed;

// A modifier node told of its new offset (OffsetHolder hands it to its event sink when it changes).
public interface RemeasureAwareNode {
    boolean isEnabled();

    void setOffset(long offset);
}
