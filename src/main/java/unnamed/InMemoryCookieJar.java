/*
 * Keeps HTTP cookies in an in-memory list. Before every load and every save it prunes entries that
 * match a predicate built from the current time. Both methods lock on the jar, so calls from
 * different threads take turns over the shared list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public final class InMemoryCookieJar implements CookieStorage {
    public final ArrayList cookies = new ArrayList();

    @Override
    public final List loadForRequest(final HttpUrl url) {
        Object object = url;
        object.getClass();
        synchronized (this) {
            final long currentTimeMillis = System.currentTimeMillis();
            // Pruning runs before matching, so entries the time-based predicate removes are never
            // handed back.
            ListOps.removeWhere(this.cookies, new ExpiryLambda(currentTimeMillis, (byte) 7));
            ArrayList arrayList = this.cookies;
            ArrayList arrayList2 = new ArrayList();
            Iterator<Cookie> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                final Cookie next = iterator.next();
                // OkHttp's Cookie.matches checks the cookie's domain, path and secure flag against
                // the request URL; the result is a new list, not the stored one.
                if (next.matches(url)) {
                    arrayList2.add(next);
                }
            }
            return arrayList2;
        }
    }

    @Override
    public final void saveFromResponse(final HttpUrl url, final List cookies) {
        url.getClass();
        synchronized (this) {
            final long currentTimeMillis = System.currentTimeMillis();
            ListOps.removeWhere(this.cookies, new ExpiryLambda(currentTimeMillis, (byte) 7));
            final Iterator iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Object cookie = iterator.next();
                // Stored entries matching a predicate built from the incoming cookie are dropped
                // first, and only then is the incoming cookie appended at the end.
                ListOps.removeWhere(this.cookies, new CookieLambda((Cookie) cookie, (byte) 5));
                this.cookies.add(cookie);
            }
        }
    }
}
