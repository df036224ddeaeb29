/*
 * Acts as a dispose function: invoking it drops one listener id from a ListenerRegistry and
 * detaches that listener from the registry's current socket.
 */
package unnamed;

import io.socket.client.Socket;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Removes one listener from the registry, and from the socket it is attached to. */
public final class ListenerHandle implements Function0 {
    public final ListenerRegistry registry;
    public final long id;

    public ListenerHandle(ListenerRegistry registry, long id) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Locks the registry, which is the same monitor attach uses, so an attach cannot re-add
        // this listener while it is being removed.
        synchronized (registry) {
            ListenerEntry entry = (ListenerEntry) registry.listeners.remove(id);
            Socket socket = (Socket) registry.socket;
            // With no socket yet, removing the map entry is enough to keep later attach calls from
            // adding the listener. A second invoke finds no entry and does nothing.
            if (entry != null && socket != null) {
                socket.off(entry.event, entry.listener);
            }
        }
        return Unit.INSTANCE;
    }
}
