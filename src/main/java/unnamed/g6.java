/*
 * Fills an exposed dropdown menu box. invoke hands its receiver scope to
 * DeviceMenusKt.availabilityMenu, together with the captured labels, selected option, expanded
 * state, options and selection callback. The expanded MutableState is passed as the same object,
 * so the menu and the code that built this lambda hold one shared state.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// The availability dropdown's content: the selected option's field and the options' menu (DeviceMenusKt).
public final class g6 implements Function3<Object, Object, Object, Object> {
    private final LinkedHashMap labels;
    private final AvailabilityOption selected;
    private final MutableState expanded;
    private final List options;
    private final Function1 onSelected;

    public g6(LinkedHashMap labels, AvailabilityOption selected, MutableState expanded, List options, Function1 onSelected) {
        this.labels = labels;
        this.selected = selected;
        this.expanded = expanded;
        this.options = options;
        this.onSelected = onSelected;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The incoming changed value is ignored, and the menu gets 0 as its own mask.
        DeviceMenusKt.availabilityMenu((ExposedDropdownMenuBoxScope) scope, labels, selected, expanded, options, onSelected, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
