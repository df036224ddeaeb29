/*
 * Ties a SavedStateHandle to a lifecycle and a saved-state registry under one key. attach sets the
 * attached flag, adds this object as a lifecycle observer and registers the handle's provider
 * under the key. A second attach while still attached goes to IllegalState.fail instead. On
 * ON_DESTROY the flag is cleared and the observer removed, so a later attach is accepted again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
    public boolean attached;
    public final String key;
    public final SavedStateHandle source;

    public LifecycleAttachment(String key, SavedStateHandle source) {
        this.key = key;
        this.source = source;
    }

    public final void attach(SavedStateRegistry registry, Lifecycle lifecycleOwner) {
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.addObserver(this);
            SavedStateRegistry.SavedStateProvider stateHolder = this.source.savedStateProvider();
            registry.registerSavedStateProvider(this.key, stateHolder);
        } else {
            IllegalState.fail("Already attached to lifecycleOwner");
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
