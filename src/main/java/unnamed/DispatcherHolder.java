/*
 * Exposes the kotlinx.coroutines default and main dispatchers as static constants, read once when
 * the class initialises.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

// kotlinx.coroutines Dispatchers.Default and Dispatchers.Main.
public final class DispatcherHolder {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    /**
     * The same object as DEFAULT, under a second name.
     */
    public static final CoroutineDispatcher defaultDispatcher = DEFAULT;
    public static final MainCoroutineDispatcher MAIN = Dispatchers.getMain();
}
