package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// A button's content: its label text (a string resource when id is set, else the text given).
public final class ButtonLabel implements Function3<Object, Object, Object, Object> {
    public final int id;
    public final String text;

    public ButtonLabel(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer cs = (Composer) composer;
        if ((((Integer) changed).intValue() & 17) == 16 && cs.getSkipping()) {
            cs.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComposeBridgeH.text(id != 0 ? ResourceStrings.stringResource(id, cs) : text, null, null, cs, 0);
        return Unit.INSTANCE;
    }
}
