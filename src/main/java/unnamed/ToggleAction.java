/*
 * No-argument callback that calls target with a boolean derived from enabled. Phase 2, which the
 * two-argument constructor selects, calls target with ToggleDefaults.VALUE only when enabled is
 * true and otherwise does nothing. Every other phase calls target with the negation of enabled.
 * Returns Unit either way.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleAction implements ComposerRef {
    public final byte phase;

    public final boolean enabled;

    public final Action target;

    public ToggleAction(Action target, boolean enabled) {
        super();

        this.phase = 2;
        this.enabled = enabled;
        this.target = target;
    }

    public ToggleAction(Action target, boolean enabled, byte phase) {
        this.phase = phase;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Unit result;
        boolean p;
        Action t;
        switch(this.phase) {
            case 0:
                p = this.enabled;
                t = this.target;
                // true ^ p is the logical NOT of p: enabled true sends false, and enabled false
                // sends true.
                t.invoke(true ^ p);
                result = Unit.INSTANCE;
                break;
            case 1:
                p = this.enabled;
                t = this.target;
                t.invoke(true ^ p);
                result = Unit.INSTANCE;
                break;
            case 2:

                p = this.enabled;
                t = this.target;

                // In phase 2 a false enabled skips the call entirely instead of sending a value.
                if (p) {
                    t.invoke(ToggleDefaults.VALUE);
                }

                result = Unit.INSTANCE;
                break;
            case 3:
                p = this.enabled;
                t = this.target;
                t.invoke(true ^ p);
                result = Unit.INSTANCE;
                break;
            default:
                p = this.enabled;
                t = this.target;
                t.invoke(true ^ p);
                result = Unit.INSTANCE;
        }
        return result;
    }

}
