package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// The server socket's current state: connection status, whether it is ready (the server has answered the "auth"), and
// the server's tasks. The app's one (SwitchingProvider2 id 38) is the socket manager's; changes counts its updates.
public final class SocketState {
    public volatile SocketStatus status = SocketStatus.DISCONNECTED;
    public volatile boolean ready;
    public volatile List tasks = new ArrayList();
    public final MutableStateFlow<Integer> changes = StateFlowKt.MutableStateFlow(0);

    public synchronized void changed() {
        changes.setValue(changes.getValue() + 1);
    }

    @Override
    public String toString() {
        return "SocketState(status=" + status + ", ready=" + ready + ", tasks=" + tasks + ")";
    }
}
