/*
 * Keeps the arguments of a DatePicker call so the composable can be run again with the composer
 * Compose supplies. The constructor's trailing int is not stored. invoke rebuilds the call from
 * the eight kept fields.
 */
package unnamed;


import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class DatePickerContentLambda implements Callback2 {
    public final String text;
    public final Modifier owner;
    public final boolean enabled;
    public final boolean selectable;
    public final ComposerRef composerRef;
    public final boolean visible;
    public final String description;
    public final DatePickerState state;

    public DatePickerContentLambda(String text, Modifier owner, boolean enabled, boolean selectable, ComposerRef composerRef, boolean visible, String description, DatePickerState state, int flags) {
        this.text = text;
        this.owner = owner;
        this.enabled = enabled;
        this.selectable = selectable;
        this.composerRef = composerRef;
        this.visible = visible;
        this.description = description;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer scope = (Composer) composer;
        // The constant 49 goes through Actions.changed on every run, whatever changed argument the
        // runtime passes.
        int changedFlags = Actions.changed(49);
        // The fields are passed in the order they were captured, followed by the live composer and
        // the computed flags.
        DatePickerComposables.DatePicker(text, owner, enabled, selectable, composerRef, visible, description, state, scope, changedFlags);
        return Unit.INSTANCE;
    }
}
