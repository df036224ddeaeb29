/*
 * Exposes the kotlinx.coroutines main-thread dispatcher as a static field, read once when the
 * class initializes.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

// kotlinx.coroutines Dispatchers.Main.
public final class MainDispatcher {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
}
