package unnamed;

import android.util.Log;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

/**
 * ri5's case 17, moved out: the socket's "connect" listener (first: the ref to the socket just made, second: its
 * manager), which sends the user token as the single argument of the "auth" event.
 */
public final class SocketManagerListener implements Emitter.Listener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public SocketManagerListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void call(Object... args) {
        b(args);
    }

    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 17: {
                Ref.ObjectRef manager = (Ref.ObjectRef) this.first;
                Object[] args = new Object[1];
                SocketManager session = (SocketManager) this.second;
                Socket socket = (Socket) manager.element;
                SettingsSource credentials = session.prefs;
                PrefsValueLoader tokenRequest = new PrefsValueLoader(credentials, null, (byte) 0);
                // The token string from eb0.L is sent as the single argument of the "auth" event.
                args[0] = (String) eb0.L(EmptyCoroutineContext.INSTANCE, tokenRequest);
                socket.emit("auth", Arrays.copyOf(args, 1));
                Log.d("SocketManager", "Connection successful");
                return unit;
            }
        }
        return unit;
    }
}
