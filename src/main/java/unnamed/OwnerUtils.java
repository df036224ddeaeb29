/*
 * Reads the default factory and creation extras from a view model store owner, with a fallback
 * when the owner does not supply them. It can also add a creation callback to extras, under the
 * key that HiltViewModelFactory reads.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import kotlin.jvm.functions.Function1;

// The owner's default view-model factory and creation extras, and extras carrying a creation callback.
public final class OwnerUtils {
    // The key HiltViewModelFactory reads the creation callback under.
    public static final CreationExtras.Key<Function1> CREATION_CALLBACK = CreationCallbacks.callbackKey;

    private OwnerUtils() {
    }

    /**
     * Returns null for an owner without a default factory, so the caller must then supply its own
     * factory.
     */
    public static ViewModelProvider.Factory factoryOf(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
    }

    /**
     * An owner without defaults yields CreationExtras.Empty rather than null, so withCallback
     * always has extras to copy.
     */
    public static CreationExtras extrasOf(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    public static CreationExtras withCallback(CreationExtras extras, Function1 callback) {
        MutableCreationExtras result = new MutableCreationExtras(extras);
        result.set(CREATION_CALLBACK, callback);
        return result;
    }
}
