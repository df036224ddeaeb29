package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;

// Hands the playback controller a handler on the main thread (kind 29).
public final class HandlerLambda implements ExtraDependency, Function0<Handler> {
    public final byte kind;

    public HandlerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
