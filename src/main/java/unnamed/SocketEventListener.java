package unnamed;

import io.socket.emitter.Emitter;

/** Socket listener that hands the event's arguments to the ValueMapper of the same kind (18 disconnect, 19 connect error). */
public final class SocketEventListener implements Emitter.Listener {
    public final byte kind;

    public SocketEventListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void call(Object... args) {
        new ValueMapper(kind).invoke(args);
    }
}
