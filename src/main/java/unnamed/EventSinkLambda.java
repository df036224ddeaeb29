package unnamed;

import kotlin.Unit;

// The local network permission's callback (kind 26): tells the login view model (granted, permanently denied).
public final class EventSinkLambda implements Callback2 {
    public final ConnectionViewModel model;
    public final byte kind;

    public EventSinkLambda(ConnectionViewModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted, Object permanentlyDenied) {
        ConnectionFlowsKt.onLocalNetworkPermission(model, (Boolean) granted, (Boolean) permanentlyDenied);
        return Unit.INSTANCE;
    }
}
