/*
 * Stores the arguments of one composable call so that h can repeat it later with a Composer
 * supplied by the caller. The kind byte picks the target: 0 and 1 send the onClick, label, icon,
 * shape, colors, elevation and border argument set to yi0.b or yi0.c, and every other value sends
 * the second argument set to ap1.a. Each call to h rebuilds the changed flags from the stored
 * value. The stored arguments cannot change after construction because all fields are final, so
 * repeated calls to h pass the same values each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ri0 implements dg2 {
    /**
     * Selects the target that h calls. The first constructor always stores 2, which reaches the
     * default branch. The second constructor stores whatever byte its caller passes.
     */
    public final byte kind;
    public final Modifier subject;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean otherFlag;
    public final Object sixth;
    public final Object seventh;
    /**
     * Changed bitmask taken from the original call. In h it gets bit 0 set before
     * updateChangedFlags runs, so a stored 6 is passed in as 7.
     */
    public final int changed;
    /**
     * Kept as a short, so only the low 16 bits survive. For example, 0x10003 arrives at the target
     * as 3, and 0x8000 comes back as -32768 through sign extension.
     */
    public final short defaults;

    /**
     * Builds the kind-2 instance for ap1.a. The typed parameters go into the untyped slots and are
     * cast back to these same types in h's default branch.
     */
    public ri0(Modifier subject, s73 first, ns4 second, boolean flag, fo third, p8 fourth, e92 fifth, boolean otherFlag,
            nc sixth, pf2 seventh, int changed, int defaults) {
        this.kind = (byte) 2;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.otherFlag = otherFlag;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
        this.defaults = (short) defaults;
    }

    @Override
    public final Object h(Object composer, Object changedParam) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                nf2 onClick = (nf2) this.first;
                ComposableLambda label = (ComposableLambda) this.second;
                dg2 icon = (dg2) this.third;
                q66 shape = (q66) this.fourth;
                yv5 colors = (yv5) this.fifth;
                zv5 elevation = (zv5) this.sixth;
                g80 border = (g80) this.seventh;
                Composer composerValue = (Composer) composer;
                // The low bit of changed is forced on before RecomposeScopeImplKt.updateChangedFlags; the other bits pass through
                // unchanged.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the field order: flag comes first and subject
                // fourth, which matches the order the second constructor receives them.
                yi0.b(this.flag, onClick, label, this.subject, this.otherFlag, icon, shape, colors, elevation, border,
                        composerValue, updatedChanged, this.defaults);
                return unit;
            }
            case 1: {
                nf2 onClick = (nf2) this.first;
                ComposableLambda label = (ComposableLambda) this.second;
                dg2 icon = (dg2) this.third;
                q66 shape = (q66) this.fourth;
                yv5 colors = (yv5) this.fifth;
                zv5 elevation = (zv5) this.sixth;
                g80 border = (g80) this.seventh;
                Composer composerValue = (Composer) composer;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Uses the same arguments and casts as case 0; only the target differs.
                yi0.c(this.flag, onClick, label, this.subject, this.otherFlag, icon, shape, colors, elevation, border,
                        composerValue, updatedChanged, this.defaults);
                return unit;
            }
            // Reached for kind 2 from the first constructor and for any other byte except 0 and 1.
            default: {
                s73 firstValue = (s73) this.first;
                ns4 secondValue = (ns4) this.second;
                fo thirdValue = (fo) this.third;
                p8 fourthValue = (p8) this.fourth;
                e92 fifthValue = (e92) this.fifth;
                nc sixthValue = (nc) this.sixth;
                pf2 callback = (pf2) this.seventh;
                Composer composerValue = (Composer) composer;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here subject leads and flag sits fourth, mirroring the first constructor's
                // parameter list.
                ap1.a(this.subject, firstValue, secondValue, this.flag, thirdValue, fourthValue, fifthValue,
                        this.otherFlag, sixthValue, callback, composerValue, updatedChanged, this.defaults);
                return unit;
            }
        }
    }

    /**
     * Builds a kind-0 or kind-1 instance. The slots first through seventh hold onClick, label,
     * icon, shape, colors, elevation and border, and h casts them back in the same slots.
     */
    public ri0(boolean flag, nf2 onClick, ComposableLambda label, Modifier subject, boolean otherFlag, dg2 icon, q66 shape, yv5 colors,
            zv5 elevation, g80 border, int changed, int defaults, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = onClick;
        this.second = label;
        this.subject = subject;
        this.otherFlag = otherFlag;
        this.third = icon;
        this.fourth = shape;
        this.fifth = colors;
        this.sixth = elevation;
        this.seventh = border;
        this.changed = changed;
        this.defaults = (short) defaults;
    }
}
