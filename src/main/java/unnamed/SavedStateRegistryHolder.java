/*
 * Adapts a SaveableStateSource into an AndroidX SavedStateRegistryOwner. Map-style lookups and
 * provider registration are passed straight to the source. The registry controller is created in
 * the constructor when a saved Bundle exists under the registry key, and otherwise on the first
 * getSavedStateRegistry call. Its output is registered back under that same key. The lifecycle
 * tracker is created lazily and reused.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateRegistryHolder implements SaveableRegistry, SavedStateRegistryOwner {
   public final SaveableStateSource savedStateHandle;
   public SavedStateRegistryController savedStateController;
   public LifecycleTracker lifecycleRegistry;

   public SavedStateRegistryHolder(SaveableStateSource savedStateHandle) {
      super();
      this.savedStateHandle = savedStateHandle;
      // A missing value, or one that is not a Bundle, counts as having no saved registry state.
      Object restored = savedStateHandle.get("androidx.savedstate.SavedStateRegistry");
      Bundle bundle;
      if (restored instanceof Bundle) {
         bundle = (Bundle) restored;
      } else {
         bundle = null;
      }

      // Restoring from the Bundle here gives the registry its saved data before any caller can
      // reach it.
      if (bundle != null && this.savedStateController == null) {
         SavedStateStore store = new SavedStateStore(this, new SavedStateLambda(this, (byte) 1));
         this.savedStateController = SavedStateRegistryController.create(this);
         this.savedStateController.performRestore(bundle);
      }

      // Registering a provider under the key just read lets the registry's state be saved again
      // through the same source.
      savedStateHandle.registerProvider("androidx.savedstate.SavedStateRegistry", new ValueProviderLambda(this, (byte) 29));
   }

   @Override
   public final boolean containsKey(Object key) {
      return this.savedStateHandle.containsKey(key);
   }

   @Override
   public final Map getEntries() {
      return this.savedStateHandle.getEntries();
   }

   @Override
   public final Object get(String key) {
      return this.savedStateHandle.get(key);
   }

   @Override
   public final LifecycleTracker getLifecycle() {
      // Created on first access and then cached, so every caller gets the same tracker.
      LifecycleTracker lifecycle = this.lifecycleRegistry;
      if (lifecycle == null) {
         lifecycle = new LifecycleTracker(this, false);
         this.lifecycleRegistry = lifecycle;
      }

      return lifecycle;
   }

   @Override
   public final SavedStateRegistry getSavedStateRegistry() {
      SavedStateRegistryController controller = this.savedStateController;
      // With no saved Bundle, the first call creates the controller and restores it from null,
      // which leaves it empty. Later calls reuse that controller, so each controller is restored
      // only once.
      if (controller == null) {
         SavedStateStore store = new SavedStateStore(this, new SavedStateLambda(this, (byte) 1));
         controller = SavedStateRegistryController.create(this);
         this.savedStateController = controller;
         controller.performRestore(null);
      }

      return controller.getSavedStateRegistry();
   }

   @Override
   public final ProviderEntry registerProvider(String key, ComposerRef provider) {
      return this.savedStateHandle.registerProvider(key, provider);
   }
}
