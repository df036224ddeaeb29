/*
 * Runnable that moves a SessionController between states: kind 0 starts it and any other kind ends
 * it.
 */
package unnamed;

public final class StateChangeTask implements Runnable {
    public final byte kind;
    public final SessionController controller;

    public StateChangeTask(SessionController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        SessionController ctrl = this.controller;
        switch (b) {
            case 0:
                int i1 = ctrl.state;
                // Starts only from state 0 or 3, and sets 1 before begin(), so a repeated start
                // task does nothing.
                if (i1 == 3 || i1 == 0) {
                    ctrl.state = 1;
                    ctrl.begin();
                }
                return;
            default:
                int i2 = ctrl.state;
                // Ends only from 1 or 2, and sets 3 before reporting "close", so the close happens
                // once.
                if (i2 == 1 || i2 == 2) {
                    ctrl.end();
                    ctrl.state = 3;
                    ctrl.notifyEvent("close");
                }
                return;
        }
    }
}
