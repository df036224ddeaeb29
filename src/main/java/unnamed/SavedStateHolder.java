package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Keeps the creation extras the retained component's saved state handle is made from. */
public final class SavedStateHolder {
    public final CreationExtras extras;

    public SavedStateHolder(CreationExtras extras) {
        this.extras = extras;
    }
}
