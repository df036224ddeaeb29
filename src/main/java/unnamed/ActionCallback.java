/*
 * Adapts an Action into a no-argument callback: invoke wraps one field of data in a new p5 and
 * passes it to action, and mode chooses which field.
 */
package unnamed;

import kotlin.Unit;

public final class ActionCallback implements ComposerRef {
    public final byte mode;
    public final Action action;
    public final v5 data;

    public ActionCallback(Action action, v5 data, byte mode) {
        this.mode = mode;
        this.action = action;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sends data.c as the second p5 argument. Every other mode sends data.b as the
        // first argument and leaves the other null.
        switch (mode) {
            case 0:
                v5 payload = data;
                Action target = this.action;
                Unit unit = Unit.INSTANCE;
                target.invoke(new p5(null, payload.c));
                return unit;
            default:
                v5 otherPayload = data;
                Action target2 = this.action;
                Unit unit2 = Unit.INSTANCE;
                target2.invoke(new p5(otherPayload.b, null));
                return unit2;
        }
    }
}
