package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

// kotlinx.coroutines' main dispatcher holder: a = Dispatchers.Main.
public final class gv3 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
