/*
 * Passes focus changes to a listener, dropping any event equal to the last stored state.
 */
package unnamed;

import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusState;

public final class SelectionHolder extends ModifierNode implements FocusEventModifierNode {
    public Action listener;
    public FocusState selection;

    @Override
    public final void onFocusEvent(FocusState toggle) {
        // The state is stored before the listener runs, so a listener that reads selection sees
        // the new value.
        if (!PrefKeys.areEqual(selection, toggle)) {
            selection = toggle;
            listener.invoke(toggle);
        }
    }
}
