/*
 * Holds the arguments of one AvailabilityDropdown call so that Compose can call the dropdown again
 * when it restarts that scope. invoke casts its first argument to the Composer, ignores the
 * second, and replays the stored values with the changed mask's bit 0 set before
 * ChangedFlags.update.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The availability dropdown's restart lambda (kind 9): AvailabilityDropdown again with its arguments.
public final class c7 implements Function2<Object, Object, Object> {
    private final AvailabilityOption selected;
    private final List options;
    private final LinkedHashMap labels;
    private final Function1 onSelected;
    private final int changed;

    /**
     * The kind byte is accepted but not kept, so invoke behaves the same whatever kind is passed.
     */
    public c7(AvailabilityOption selected, List options, LinkedHashMap labels, Function1 onSelected, int changed, byte kind) {
        this.selected = selected;
        this.options = options;
        this.labels = labels;
        this.onSelected = onSelected;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        DevicePieces.AvailabilityDropdown(selected, options, labels, onSelected, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
