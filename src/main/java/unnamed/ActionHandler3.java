package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

// The podcast schedule editor's callbacks, moved out of ri5 (another build's R8-merged holder; its cases 6 and 7, the
// editor's state there named yu1, its isSaving u): kind 6 the mode picked by its label (the simple one's or not),
// kind 7 the interval menu opened or closed (it stays closed while saving).
public final class ActionHandler3 implements Action {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ActionHandler3(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 6: {
                pf2 onChange = (pf2) this.first;
                String simpleLabel = (String) this.second;
                String item = (String) obj;
                // Only an exact match with simpleLabel gives Simple; any other string gives
                // Advanced.
                onChange.b(new UpdateScheduleMode(item.equals(simpleLabel) ? ScheduleMode.Simple : ScheduleMode.Advanced));
                return unit;
            }
            case 7: {
                EditItemUiState editor = (EditItemUiState) this.first;
                ((MutableState) this.second).setValue(((Boolean) obj).booleanValue() && !editor.isSaving);
                return unit;
            }
            default:
                return unit;
        }
    }
}
