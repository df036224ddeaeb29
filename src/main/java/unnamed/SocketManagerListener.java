package unnamed;

import android.util.Log;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

/** On connect, sends the user token as the single argument of the "auth" event. */
public final class SocketManagerListener implements Emitter.Listener {
    public final Ref.ObjectRef socketRef;
    public final SocketManager manager;
    public final byte kind;

    public SocketManagerListener(Ref.ObjectRef socketRef, SocketManager manager, byte kind) {
        this.socketRef = socketRef;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void call(Object... args) {
        Socket socket = (Socket) socketRef.element;
        String token = (String) eb0.L(EmptyCoroutineContext.INSTANCE, new PrefsValueLoader(manager.prefs, null, (byte) 0));
        socket.emit("auth", token);
        Log.d("SocketManager", "Connection successful");
    }
}
