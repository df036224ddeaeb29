/*
 * Each menu entry gets its own instance holding the selection callback, the option it stands for
 * and the menu's shared expanded flag; invoke runs when the entry is clicked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Menu entry click: hands the option to the callback and closes the menu.
public final class EntryClick implements ComposerRef {
    public final Function1 callback;
    public final Object option;
    public final MutableState expanded;
    public final byte kind;

    public EntryClick(Function1 callback, Object option, MutableState expanded, byte kind) {
        this.callback = callback;
        this.option = option;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(this.option);
        // Runs after the callback, so a throwing callback leaves the menu open.
        this.expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
