package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Recomposition callback for the schedule editor. The mode byte picks the composable: 0 is the
 * header, 1 is the content, and any other value is the actions.
 */
public final class DispatchAction implements Callback2 {
    public final byte mode;
    public final Modifier sink;
    public final EditItemUiState scope;
    public final Action handler;

    public DispatchAction(Modifier owner, EditItemUiState editItemUiState, Action action, int i, byte b) {
        this.mode = b;
        this.sink = owner;
        this.scope = editItemUiState;
        this.handler = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Action action = this.handler;
        EditItemUiState editItemUiState = this.scope;
        Modifier owner = this.sink;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Every branch passes the same owner, state and action, and always returns Unit.
        switch (b) {
            case 0:
                ScheduleEditorComposables.editorHeader(owner, editItemUiState, action, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            case 1:
                ScheduleEditorComposables.editorContent(owner, editItemUiState, action, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            default:
                ScheduleEditorComposables.editorActions(owner, editItemUiState, action, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
        }
    }
}
