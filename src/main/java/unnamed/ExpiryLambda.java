package unnamed;

import kotlin.jvm.functions.Function1;
import okhttp3.Cookie;

/** Kind 7: whether a stored cookie has expired by the given time. */
public final class ExpiryLambda implements Function1<Object, Boolean> {
    public final long now;
    public final byte kind;

    public ExpiryLambda(long now, byte kind) {
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object cookie) {
        return ((Cookie) cookie).expiresAt() < now;
    }
}
