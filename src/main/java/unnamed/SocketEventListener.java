/*
 * Lets one Emitter.Listener class serve two socket events, with kind choosing which message is
 * logged; call hands the event's arguments to invoke.
 */
package unnamed;

import android.util.Log;
import io.socket.emitter.Emitter;
import kotlin.Unit;

/** ValueMapper's cases 18 and 19, moved out: the socket's "disconnect" (18) and "connect_error" (19) listeners log the drop. */
public final class SocketEventListener implements Emitter.Listener {
    public final byte kind;

    public SocketEventListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void call(Object... args) {
        invoke(args);
    }

    public final Object invoke(Object p0) {
        switch (kind) {
            case 18: {
                ((Object[]) p0).getClass();
                Log.d("SocketManager", "Disconnected");
                return Unit.INSTANCE;
            }
            case 19: {
                ((Object[]) p0).getClass();
                Log.d("SocketManager", "Connection error");
                return Unit.INSTANCE;
            }
        }
        // Any other kind logs nothing and still returns Unit.
        return Unit.INSTANCE;
    }
}
