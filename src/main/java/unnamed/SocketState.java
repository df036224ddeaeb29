package unnamed;

import java.util.ArrayList;
import java.util.List;

// The server socket's current state: connection status, whether it is ready, and the server's running tasks.
public final class SocketState {
    public volatile SocketStatus status = SocketStatus.DISCONNECTED;
    public volatile boolean ready;
    public volatile List tasks = new ArrayList();

    @Override
    public String toString() {
        return "SocketState(status=" + status + ", ready=" + ready + ", tasks=" + tasks + ")";
    }
}
