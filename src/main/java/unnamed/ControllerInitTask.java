/*
 * A Runnable that, when run, passes its stored MediaController to the PendingController; the
 * thread it runs on is whichever thread the caller posts it to.
 */
package unnamed;

import androidx.media3.session.MediaController;
import androidx.media3.session.PendingController;

/** Hands the built controller to its pending future on the controller's looper. */
public final class ControllerInitTask implements Runnable {
    public final PendingController pending;
    public final MediaController controller;
    public final byte kind;

    public ControllerInitTask(PendingController pending, MediaController controller, byte kind) {
        this.pending = pending;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind plays no part in run.
        pending.setController(controller);
    }
}
