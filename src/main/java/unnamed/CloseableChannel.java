/*
 * Releasable whose close sends a single Unit into a channel created at construction, signalling
 * the release to whatever receives from it.
 */
package unnamed;

import kotlin.Unit;

public final class CloseableChannel implements Releasable {
    public final EventChannel channel;
    public final ItemStateProvider this$0;

    @Override
    public final void close() {
        channel.send(Unit.INSTANCE);
    }

    public CloseableChannel(ItemStateProvider provider) {
        super();
        this.this$0 = provider;
        this.channel = ScreenComposablesKt.createChannel(0, 7, null);
    }
}
