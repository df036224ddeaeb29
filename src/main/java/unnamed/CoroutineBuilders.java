package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// kotlinx.coroutines launch, with the $default mask of context and start (see CoroutineLauncher).
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(Object scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLauncher.launch((CoroutineScope) scope, context, block, mask);
    }
}
