package unnamed;

import kotlin.Unit;

/**
 * DispatchTask's default case, moved out unchanged of that R8-merged class (left out): an item editor tab's button
 * (first: the editor's event handler, second: the tab) changes the editor's tab.
 */
public final class EditTabClick implements ComposerRef {
    public final byte opcode;
    public final Object first;
    public final Object second;

    public EditTabClick(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                ((Action) first).invoke(new ChangeTabAction((EditTab2) second));
                return unit;
    }
}
