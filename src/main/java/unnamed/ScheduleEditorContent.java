/*
 * Restart callback that reruns ResultKt.renderContent with the captured long, TextStyle and
 * editor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

public final class ScheduleEditorContent implements FlowFunction2 {
    public final long action;
    public final FlowFunction2 editor;
    public final short flags;
    public final TextStyle state;

    public ScheduleEditorContent(long action, TextStyle state, FlowFunction2 editor, int flags) {
        this.action = action;
        this.state = state;
        this.editor = editor;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set in the stored flags before updateChangedFlags, so the rerun executes
        // instead of skipping.
        ResultKt.renderContent(this.action, this.state, this.editor, composerScope, Actions.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
