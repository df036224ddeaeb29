package unnamed;

import io.socket.client.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

/** The socket listeners by id; they are attached to each new socket. */
public final class ListenerRegistry {
    public final byte kind;
    public final Map listeners = new LinkedHashMap();
    public Object socket;
    public long nextId;

    public ListenerRegistry(byte kind) {
        this.kind = kind;
    }

    public final synchronized void attach(Socket socket) {
        this.socket = socket;
        for (ListenerEntry entry : (Iterable<ListenerEntry>) listeners.values()) {
            socket.on(entry.event, entry.listener);
        }
    }
}
