/*
 * A click callback built with the checkbox's current checked value. Each invoke sends the negated
 * value, so checked true sends false. The value is fixed at construction, so it does not follow
 * later state changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The checkbox click: hands the flipped checked state to onCheckedChange.
public final class ToggleClickLambda implements ComposerRef {
    public final Function1 onCheckedChange;
    public final boolean checked;
    public final byte kind;

    public ToggleClickLambda(Function1 onCheckedChange, boolean checked, byte kind) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onCheckedChange.invoke(!checked);
        return Unit.INSTANCE;
    }
}
