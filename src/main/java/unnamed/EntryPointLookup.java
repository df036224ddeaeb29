package unnamed;

import dev.halim.shelfdroid.ShelfdroidApplication;

/** EntryPoints.get: an application stands for its component, a component for itself. */
public final class EntryPointLookup {
    public static Object get(Class cls, Object component) {
        if (component instanceof ShelfdroidApplication) {
            component = ((ShelfdroidApplication) component).component;
        }
        return cls.cast(component);
    }
}
