/*
 * Reads the nearest ViewModelStoreOwner from the composition, through the given composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

// LocalViewModelStoreOwner.current under a renamed holder.
public final class ViewModelStoreOwners {
    private ViewModelStoreOwners() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        // Only valid during composition; the library's getter can return null where no owner is
        // provided.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
