package unnamed;

import android.view.ActionMode;

// Hosts the floating action mode of a text selection and the controller that started it.
public final class ActionModeHost {
    public final Controller controller;
    public ActionMode actionMode;

    public ActionModeHost(Controller controller) {
        this.controller = controller;
    }
}
