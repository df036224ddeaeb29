package unnamed;

import okhttp3.CookieJar;

/** Stands for okhttp's CookieJar. */
public interface CookieStorage extends CookieJar {
}
