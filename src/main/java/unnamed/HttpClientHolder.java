package unnamed;

import kotlin.Lazy;

/** Holds the okhttp client lazily, so sign-in code builds it only when it sends a request. */
public final class HttpClientHolder {
    public final Lazy client;

    public HttpClientHolder(Lazy client) {
        this.client = client;
    }
}
