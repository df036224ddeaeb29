package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// kotlinx.coroutines Dispatchers.IO as the background pool.
public final class DispatcherPool {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
