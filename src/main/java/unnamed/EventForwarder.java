/*
 * Turns a single callback value into an event sent to a shared f70 sink. Kind 0 wraps an lh2 in
 * w40, and any other kind wraps a String in u40.
 */
package unnamed;

import kotlin.Unit;

public final class EventForwarder implements pf2 {
    public final byte kind;
    public final f70 sink;

    public EventForwarder(f70 sink, byte kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        f70 target = this.sink;
        switch (this.kind) {
            case 0:
                lh2 lh2Var = (lh2) obj;
                // getClass throws on a null argument, so a null never reaches the sink.
                lh2Var.getClass();
                target.e(new w40(lh2Var));
                return unit;
            default:
                String text = (String) obj;
                // A null string fails here the same way, before u40 is built.
                text.getClass();
                target.e(new u40(text));
                return unit;
        }
    }
}
