package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Runs the view model component's on-cleared listeners when its view model is cleared. */
public final class ClearListeners {
    public final List<Runnable> listeners = new ArrayList<>();

    public void dispatchCleared() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
