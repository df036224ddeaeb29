package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The creation extras key of the assisted view models' creation callback. */
public final class CreationCallbacks {
    public static final CreationExtras.Key callbackKey = new CreationExtras.Key() {};
}
