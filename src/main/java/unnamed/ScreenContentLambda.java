/*
 * Captured call to TextFieldImpl.Content. The constructor stores the text field's arguments, and
 * each invoke with a Composer and an Integer replays them unchanged into Content and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ScreenContentLambda implements Callback2 {
    public final Modifier owner;
    public final boolean enabled;
    public final boolean readOnly;
    public final String value;
    public final Action onValueChange;
    public final String placeholder;
    public final KeyboardOptions options;
    public final ComposerRef onImeAction;
    public final Boolean singleLine;
    public final Action onAction;
    public final String label;
    public final String hint;
    public final int maxLines;
    public final short modifierBits;

    public ScreenContentLambda(Modifier owner, boolean enabled, boolean readOnly,
                               String value, Action onValueChange,
                               String placeholder, KeyboardOptions options,
                               ComposerRef onImeAction, Boolean singleLine,
                               Action onAction, String label, String hint,
                               int maxLines, int modifierBits) {
        this.owner = owner;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.options = options;
        this.onImeAction = onImeAction;
        this.singleLine = singleLine;
        this.onAction = onAction;
        this.label = label;
        this.hint = hint;
        this.maxLines = maxLines;
        // Only the low 16 bits survive the short cast: 65539 (0x10003) becomes 3, and values from
        // 32768 to 65535 turn negative.
        this.modifierBits = (short) modifierBits;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer)obj2).intValue();
        // The second argument must be an Integer, but its value is not used. Instead the stored
        // maxLines value, with bit 0 forced on, goes through Actions.updateChangedFlags and is
        // passed as the changed-flags argument; for example, 6 becomes 7 before the update.
        int changedBits = Actions.updateChangedFlags(this.maxLines | 1);
        TextFieldImpl.Content(this.owner, this.enabled, this.readOnly, this.value,
                this.onValueChange, this.placeholder, this.options,
                this.onImeAction, this.singleLine, this.onAction,
                this.label, this.hint, composer, changedBits,
                this.modifierBits);
        return Unit.INSTANCE;
    }
}
