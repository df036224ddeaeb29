package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click on the OpenID button: sends OpenIdLoginButtonPressed with the redirect URI to the screen's event handler.
public final class OpenIdClickLambda implements Function0<Object> {
    public final Function1 onEvent;
    public final String redirectUri;
    public final byte kind;

    public OpenIdClickLambda(Function1 onEvent, String redirectUri, byte kind) {
        this.onEvent = onEvent;
        this.redirectUri = redirectUri;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onEvent.invoke(new OpenIdLoginButtonPressed(redirectUri));
        return Unit.INSTANCE;
    }
}
