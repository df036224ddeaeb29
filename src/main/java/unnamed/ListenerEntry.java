package unnamed;

import io.socket.emitter.Emitter;

/** A socket event name with the listener registered for it. */
public final class ListenerEntry {
    public final String event;
    public final Emitter.Listener listener;

    public ListenerEntry(String event, Emitter.Listener listener) {
        this.event = event;
        this.listener = listener;
    }
}
