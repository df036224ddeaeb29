package unnamed;

import kotlin.jvm.functions.Function1;
import okhttp3.Cookie;

/** Kind 5: whether a stored cookie is replaced by the given one (same name, domain and path). */
public final class CookieLambda implements Function1<Object, Boolean> {
    public final Cookie cookie;
    public final byte kind;

    public CookieLambda(Cookie cookie, byte kind) {
        this.cookie = cookie;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object stored) {
        Cookie old = (Cookie) stored;
        return old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path());
    }
}
