package unnamed;

import android.util.Log;
import io.socket.emitter.Emitter;

/** Socket listener that logs a drop of the connection (kind 18 disconnect, 19 connect error), as ValueMapper's cases 18 and 19 do. */
public final class SocketEventListener implements Emitter.Listener {
    public final byte kind;

    public SocketEventListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void call(Object... args) {
        Log.d("SocketManager", kind == 18 ? "Disconnected" : "Connection error");
    }
}
