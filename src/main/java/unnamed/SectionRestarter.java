/*
 * Holds the arguments of one scheduleSection call so that Compose can re-run that composable on
 * its own. Invoke replays them with the Composer it is given and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

// The restart lambda of the library form's scan schedule section (LibraryScheduleKt.scheduleSection, kind 1).
public final class SectionRestarter implements Callback2 {
    public final LibraryEditState state;
    public final Action onAction;
    public final FocusRequester focus;
    public final int changed;
    public final byte kind;

    public SectionRestarter(LibraryEditState state, Action onAction, FocusRequester focus, int changed, byte kind) {
        this.state = state;
        this.onAction = onAction;
        this.focus = focus;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the saved changed flags before they pass through
        // ComposeFlags.updateChangedFlags. The second invoke argument is ignored.
        LibraryScheduleKt.scheduleSection(state, onAction, focus, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
