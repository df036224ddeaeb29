/*
 * Adapts a two-argument callback that receives a Composer and an Integer into a call on one of two
 * Actions entry points, chosen by kind. Every argument except the composer and the changed flags
 * is fixed at construction, so each instance repeats the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableInvoker implements Callback2 {
    public final byte kind;
    public final Owner owner;
    public final String name;
    public final long offset;
    public final int length;
    public final boolean flag;
    public final int mask;
    public final byte level;

    public ComposableInvoker(Owner owner, String name, long offset, int length, int flag, int mask, int level, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.offset = offset;
        this.length = length;
        // Any nonzero int becomes true; invoke turns it back into 1 or 0 when forwarding it.
        this.flag = flag != 0;
        this.mask = mask;
        this.level = (byte) level;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composerScope = (Composer) p1;
                ((Integer) p2).getClass();
                // The low bit is forced on in the mask before it is converted into the changed
                // flags passed on.
                int changed = Actions.updateChangedFlags(mask | 1);
                Actions.invokeOne(owner, name, offset, length, flag ? 1 : 0, composerScope, changed, level);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 goes to invokeTwo.
            default: {
                Composer composerScope = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = Actions.updateChangedFlags(mask | 1);
                Actions.invokeTwo(owner, name, offset, length, flag ? 1 : 0, composerScope, changed, level);
                return Unit.INSTANCE;
            }
        }
    }
}
