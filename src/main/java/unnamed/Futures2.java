package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

// Guava's immediate futures (as media3 uses them) under a renamed holder.
public final class Futures2 {
    private Futures2() {
    }

    public static ListenableFuture failed(Throwable throwable) {
        return Futures.immediateFailedFuture(throwable);
    }

    public static ListenableFuture completed(Object value) {
        return Futures.immediateFuture(value);
    }
}
