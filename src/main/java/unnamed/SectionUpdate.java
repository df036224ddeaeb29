package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

// The restart lambda of the podcast schedule editor (ScheduleEditorComposables.scheduleEditor, kind 7): it runs the
// editor again with its arguments, its defaults mask kept so that an omitted handler is still the default one.
public final class SectionUpdate implements Callback2 {
    public final EditItemUiState state;
    public final Action onAction;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public SectionUpdate(EditItemUiState state, Action onAction, int changed, int defaults, byte kind) {
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ScheduleEditorComposables.scheduleEditor(state, onAction, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
