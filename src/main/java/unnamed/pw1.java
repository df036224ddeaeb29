/*
 * Keeps the state, event callback and both masks of one DeviceEditor call so Compose can call the
 * editor again when it restarts that scope. invoke sets bit 0 of the changed mask through
 * ChangedFlags.update and forwards defaults as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The device editor's restart lambda (kind 0): DeviceEditor again with its arguments.
public final class pw1 implements Function2<Object, Object, Object> {
    private final DeviceEditState state;
    private final Function1 onEvent;
    private final int changed, defaults;

    /**
     * The kind byte is accepted but not stored.
     */
    public pw1(DeviceEditState state, Function1 onEvent, int changed, int defaults, byte kind) {
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        DevicePieces.DeviceEditor(state, onEvent, (Composer) composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
