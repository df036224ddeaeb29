package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Removes one subscriber from the controller; when none is left the connection is closed. */
public final class SubscriptionRelease implements Function0 {
    public final ConnectionController controller;
    public final th5 subscriberId;
    public final byte kind;

    public SubscriptionRelease(ConnectionController controller, th5 subscriberId, byte kind) {
        this.controller = controller;
        this.subscriberId = subscriberId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean empty;
        synchronized (controller) {
            boolean removed = controller.subscribers.remove(subscriberId.k);
            empty = removed && controller.subscribers.isEmpty();
        }
        // The disconnect runs outside the lock, as the connect does.
        if (empty) {
            controller.disconnectAction.a();
        }
        return Unit.INSTANCE;
    }
}
