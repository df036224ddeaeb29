/*
 * Gives Java layout code the Updater.set check and a viewModel lookup. set stores a value in the
 * composer's slot and applies the setter to the current node only while inserting, or when the
 * value differs from the remembered one. resolveViewModel builds a provider on the owner's store.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/** Updater.set of the inlined layouts, and viewModel(...) of lifecycle-viewmodel-compose. */
public final class ComposeNodeOps {
    public static <T, V> void set(Function2<T, V, ?> setter, Composer composer, V value) {
        // On first composition the setter always runs. On recomposition an equal value skips it,
        // so the same hash passed twice leads to one apply.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) setter);
        }
    }

    /** Updater(composer): nothing more to do once set(...) has run. */
    public static void updateKeyHash(Composer composer) {
    }

    public static <T extends ViewModel> T resolveViewModel(KClass<T> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        // With a null factory the extras are not used, and the owner's own provider setup applies.
        ViewModelProvider provider = factory != null
                ? ViewModelProvider.Companion.create(owner.getViewModelStore(), factory, extras)
                : new ViewModelProvider(owner);
        // get returns the instance already in the store for this class and creates one only if
        // none is there.
        return provider.get(modelClass);
    }
}
