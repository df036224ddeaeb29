/*
 * Keeps the arguments of one DeviceEditSheet call, including the material3 SheetState, so Compose
 * can call the sheet again when it restarts that scope. invoke casts its first argument to the
 * Composer, ignores the second, and forwards the stored changed mask with bit 0 set through
 * ChangedFlags.update.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The device sheet's restart lambda (kind 1): DeviceEditSheet again with its arguments.
public final class f40 implements Function2<Object, Object, Object> {
    private final DeviceEditState state;
    private final SheetState sheetState;
    private final Function1 onEvent;
    private final int changed;

    public f40(DeviceEditState state, SheetState sheetState, Function1 onEvent, int changed, byte kind) {
        this.state = state;
        this.sheetState = sheetState;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        DevicePieces.DeviceEditSheet(state, sheetState, onEvent, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
