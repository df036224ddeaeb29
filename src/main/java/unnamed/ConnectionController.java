package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Counts the subscribers of the socket: the first opens the connection and the last one leaving closes it. */
public final class ConnectionController {
    public final va connectAction;
    public final va disconnectAction;
    public final Set subscribers = new LinkedHashSet();
    public int nextId;

    public ConnectionController(va connectAction, va disconnectAction) {
        this.connectAction = connectAction;
        this.disconnectAction = disconnectAction;
    }

    /** Whether any subscriber holds the socket (read under the lock that subscribe and release take). */
    public synchronized boolean a() {
        return !subscribers.isEmpty();
    }
}
