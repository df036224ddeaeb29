package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

// The semantics of a line of the library form's scan schedule: kind 28 describes the node by its note, kind 29 marks
// it as the schedule's error.
public final class StringSemantics implements Action {
    public final String text;
    public final byte kind;

    public StringSemantics(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        if (kind == 28) {
            SemanticsPropertiesKt.setContentDescription(semantics, text);
        } else {
            SemanticsPropertiesKt.error(semantics, text);
        }
        return Unit.INSTANCE;
    }
}
