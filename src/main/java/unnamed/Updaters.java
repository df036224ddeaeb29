package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// androidx.compose.runtime.Updater.set of a layout node under a renamed holder.
public final class Updaters {
    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    // The older Layout's Updater.reconcile step; the 1.9 Layout has none.
    public static void reconcileNode(Composer composer) {
    }

    // viewModel(modelClass, owner, factory, extras) of lifecycle's Compose support, with no key.
    public static androidx.lifecycle.ViewModel viewModel(kotlin.reflect.KClass modelClass, androidx.lifecycle.ViewModelStoreOwner owner,
            ViewModelFactory factory, androidx.lifecycle.viewmodel.CreationExtras extras, Composer composer) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
