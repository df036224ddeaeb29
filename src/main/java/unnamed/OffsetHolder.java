/*
 * setOffset invokes the event sink with the new value wrapped in PackedSize only when it differs
 * from the stored offset, then stores it.
 */
package unnamed;

public final class OffsetHolder extends ModifierNode implements RemeasureAwareNode {
    public Action eventSink;
    public long offset;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void setOffset(long j) {
        if (!PackedSize.sameValue(this.offset, j)) {
            eventSink.invoke(new PackedSize(j));
            this.offset = j;
        }
    }
}
