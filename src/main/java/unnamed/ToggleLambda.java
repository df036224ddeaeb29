package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Callbacks on a boolean state: kind 7 reads it, kind 29 flips it on a change, the others close it; kind 3 is the
// content of the podcast schedule editor's interval box over its open state (ScheduleRows.intervalMenu). A Kotlin
// lambda of the arity its kind is called with (Compose checks a content lambda's arity).
public final class ToggleLambda extends Lambda<Object> implements ComposerRef, Action, Function3<Object, Object, Object, Object> {
    public final MutableState state;
    public final byte kind;
    public final EditItemUiState editor;
    public final Action onAction;

    public ToggleLambda(MutableState state, byte kind) {
        this(null, state, null, kind);
    }

    public ToggleLambda(EditItemUiState editor, State state, Action onAction, byte kind) {
        super(kind == 3 ? 3 : kind == 29 ? 1 : 0);
        this.state = (MutableState) state;
        this.kind = kind;
        this.editor = editor;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ScheduleRows.intervalMenu((ExposedDropdownMenuBoxScope) scope, editor, state, onAction, (Composer) composer, 0);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            return state.getValue();
        }
        state.setValue(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(!((Boolean) state.getValue()));
        return Unit.INSTANCE;
    }
}
