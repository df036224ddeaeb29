/*
 * Holds state-registry wiring for an owner; each of its three constructors fills a different
 * subset of fields. attach may run only while the owner's lifecycle is still INITIALIZED, and only
 * once. It calls the registry task, registers a lifecycle observer and marks the holder attached.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class StateRegistryHolder {
    public Object owner;
    public Cloneable bundle;
    public Object registry;

    public boolean restorable;

    public Object handle;
    public boolean savedStateEnabled;
    public Serializable savedData;

    public boolean attached;

    /**
     * This is the only constructor that sets owner and registry, and attach dereferences both, so
     * attach needs them set as done here.
     */
    public StateRegistryHolder(final StateOwner owner, final ActionTask restorer) {
        super();
        this.owner = owner;
        this.registry = restorer;
        this.handle = new FormatHelpers((byte) 24);
        this.savedData = new LinkedHashMap<>();
        this.restorable = true;
    }

    public void attach() {
        LifecycleOwner lifecycleOwner = (StateOwner) this.owner;
        // The lifecycle check comes first, so an owner already past INITIALIZED throws even on a
        // holder that was never attached.
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
            if (!this.attached) {
                ((ActionTask) registry).call();
                lifecycleOwner.getLifecycle().addObserver(new ObserverLambda(this, (byte) 3));
                // The flag is set after the observer is added, so a second attach call throws
                // instead of registering another observer.
                attached = true;
            } else {
                IllegalState.throwState("SavedStateRegistry was already attached.");
            }
        } else {
            IllegalState.throwState("Restarter must be created only during owner's initialization stage");
        }
    }

    public StateRegistryHolder() {
        this.handle = EmptyHandle.INSTANCE;
        this.savedStateEnabled = true;
        SharedDefaults defaults = DefaultsHolder.DEFAULT;
        this.savedData = EmptyData.INSTANCE;
    }

    public StateRegistryHolder(int mode) {}
}
