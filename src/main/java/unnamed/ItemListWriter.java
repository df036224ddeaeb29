/*
 * Renders a stored list of ItemEntry objects into one built list. It writes that list to an Output
 * along with the source's options, the caller's mode, and the writer's own stored mode and
 * timeout.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public final class ItemListWriter implements ItemWriter {

    public final DataSource source;
    public final List items;
    public final int mode;
    public final long timeout;

    public ItemListWriter(final DataSource source, final List items, final int mode, final long timeout) {
        super();
        this.source = source;
        this.items = items;
        this.mode = mode;
        this.timeout = timeout;
    }

    @Override
    public final void writeTo(final Output output, final int mode) throws RemoteException {
        final DataSource source;
        final Options options;
        final ListBuilder builder;
        final Built built;
        source = this.source;
        options = source.options;
        builder = ItemBuilders.newBuilder();
        for (int index = 0; index < this.items.size(); index += 1) {
            // Each entry renders with the source's context and true, walked by index in list
            // order.
            builder.add(((ItemEntry) this.items.get(index)).render(source.getContext(), true));
        }
        built = builder.build();
        // The parameter mode and the field this.mode are both passed, in that order.
        output.writeItems(options, mode, new Wrapper(built), this.mode, this.timeout);
    }
}
