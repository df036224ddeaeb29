package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** The platform's extra factories; the real Retrofit adds its own defaults, so there are none here. */
public final class PlatformSupport {
    public final List defaultCallAdapterFactories(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public final List defaultConverterFactories() {
        return Collections.emptyList();
    }
}
