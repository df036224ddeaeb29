package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// A row of the podcast schedule editor's list (PodcastSettingsBuilder), by kind: 0 save, 3 the simple schedule's time,
// 4 the episodes to keep, 5 the new episodes to download, 6 the mode, 7 the cron expression, 8 the auto-download
// switch, 9 the interval. Its events go to the editor's handler (an Action too).
public final class ScheduleItemContent implements Function3<Object, Object, Object, Object> {
    public final EditItemUiState state;
    public final pf2 onChange;
    public final byte kind;

    public ScheduleItemContent(EditItemUiState state, pf2 onChange, byte kind) {
        this.state = state;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Modifier modifier = ModifierCompanion.fillWidth;
        switch (kind) {
            case 0:
                ScheduleRows.saveRow(state, onChange, composer, 0);
                break;
            case 3:
                ScheduleRows.timeRow(state, onChange, composer, 0);
                break;
            case 4:
                ScheduleRows.countRow(state, onChange, 0, composer, 0);
                break;
            case 5:
                ScheduleRows.countRow(state, onChange, 1, composer, 0);
                break;
            case 6:
                ScheduleEditorComposables.scheduleModeSelector(modifier, state, (Action) onChange, composer, 0);
                break;
            case 7:
                ScheduleEditorComposables.cronExpressionField(modifier, state, (Action) onChange, composer, 0);
                break;
            case 8:
                ScheduleRows.enabledRow(state, onChange, composer, 0);
                break;
            default:
                ScheduleEditorComposables.scheduleDropdown(modifier, state, (Action) onChange, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
