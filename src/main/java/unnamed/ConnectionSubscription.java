package unnamed;

import kotlin.jvm.functions.Function0;

/** What subscribe and on hand back: closing it runs the release once. */
public final class ConnectionSubscription implements AutoCloseable {
    public final Function0 release;
    private boolean closed;

    public ConnectionSubscription(Function0 release) {
        this.release = release;
    }

    @Override
    public final void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        release.invoke();
    }
}
