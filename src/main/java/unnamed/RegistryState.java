package unnamed;

import java.util.ArrayList;
import java.util.List;

// The registrations made by a screen while it is shown.
public final class RegistryState {
    public final List registrations = new ArrayList();

    public void register(Registration registration) {
        registrations.add(registration);
    }
}
