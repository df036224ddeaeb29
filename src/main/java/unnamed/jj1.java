package unnamed;

import kotlin.ResultKt;

// The kotlin.ResultKt member (b0 = throwOnFailure) of this holder of another build, and the login state's updates.
public final class jj1 {
    private jj1() {
    }

    public static void b0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // A new server URL: an address that is not blank and does not parse is refused (InvalidServerUrl).
    public static LoginState withServerUrl(LoginState state, String url) {
        ServerError error = StringChecks.isBlank(url) || UrlParser.parse(url) != null ? null : ServerError.InvalidServerUrl;
        return LoginState.copy(state, null, url, null, null, null, null, error, null, null, null, null, null, null, null, null,
                0x7fff & ~(2 | 64));
    }

    public static LoginState withAccessMode(LoginState state, String url, AccessMode accessMode) {
        return withServerUrl(LoginState.copy(state, null, null, null, null, accessMode, null, null, null, null, null, null,
                null, null, null, null, 0x7fff & ~16), url);
    }

    public static LoginState withChange(LoginState state, Change change) {
        return change.applyTo(state);
    }
}
