/*
 * Supplies the device sheet column's body. invoke shows DeviceEditor with the captured state and
 * event callback, ignores the column scope and the incoming changed value, and passes zero for
 * both of the editor's masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// The device sheet's content (kind 11): the device editor in the sheet's column.
public final class ex0 implements Function3<Object, Object, Object, Object> {
    private final DeviceEditState state;
    private final Function1 onEvent;

    public ex0(DeviceEditState state, Function1 onEvent, byte kind) {
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke(Object column, Object composer, Object changed) {
        DevicePieces.DeviceEditor(state, onEvent, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
