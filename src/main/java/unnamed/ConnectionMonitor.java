package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

// The connection state that the player follows: its status flow and whether items play as a server stream.
public final class ConnectionMonitor {
    public final MutableStateFlow status;
    public boolean streaming;

    public ConnectionMonitor(MutableStateFlow status, boolean streaming) {
        this.status = status;
        this.streaming = streaming;
    }

    public boolean isStreaming() {
        return streaming;
    }
}
