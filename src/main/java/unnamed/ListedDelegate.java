/*
 * Wraps another DelegateSource and answers every interface call by forwarding it unchanged to that
 * delegate, returning its result as is. The constructor also stores the given list after running
 * it through FrozenList.copyOf.
 */
package unnamed;

import java.util.List;

public final class ListedDelegate implements DelegateSource {
    public final DelegateSource delegate;
    public final FrozenList values;

    public ListedDelegate(DelegateSource source, List list) {
        this.delegate = source;
        this.values = FrozenList.copyOf(list);
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.delegate.getBufferedPositionUs();
    }

    @Override
    public final boolean supportsFormat(FormatSink format) {
        return this.delegate.supportsFormat(format);
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.delegate.getNextLoadPositionUs();
    }

    @Override
    public final void seekToUs(long positionUs) {
        this.delegate.seekToUs(positionUs);
    }
}
