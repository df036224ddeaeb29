/*
 * Packs one composable call into an object that is later run through h with a Composer. The kind
 * byte selects the target function, receiver and argument are cast to that target's parameter
 * types, and changed carries the caller's change flags. h makes exactly one call per invocation
 * and returns Unit. If kind does not match the stored object types, the failure is a
 * ClassCastException when h runs, not when the object is constructed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;
import kotlin.Unit;

public final class RecomposeLambda implements dg2 {
    public final byte kind;
    public final Object receiver;
    public final Object argument;
    /**
     * In kind 14 this value goes straight to receiver.d, and that branch passes 0 as the flags
     * argument instead of anything derived from changed.
     */
    public final int changed;

    /**
     * Always sets kind 14, the only branch that asks the composer whether to execute before
     * calling receiver.d.
     */
    public RecomposeLambda(int changed, g63 receiver, Object argument) {
        this.kind = 14;
        this.receiver = receiver;
        this.changed = changed;
        this.argument = argument;
    }

    public RecomposeLambda(byte kind, int changed, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
    }

    public RecomposeLambda(byte kind, int changed, int v, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.changed = changed;
        this.argument = argument;
    }

    /**
     * scope is cast to Composer in every branch, while flags is read only by kind 14. All other
     * kinds build their flags from changed alone.
     */
    @Override
    public Object h(Object scope, Object flags) {
        // Most kinds pass RecomposeScopeImplKt.updateChangedFlags(changed | 1). Kinds 0, 13, 15 and 20 pass changed as a separate
        // argument and give RecomposeScopeImplKt.updateChangedFlags only 1.
        switch (kind) {
            case 0:
                xk0.g((BackupState) receiver, changed, (nf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                wi.a((ui) receiver, (List) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 2:
                tj6.o((nk) receiver, (wc6) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 3:
                i27.j((mn) receiver, (wc6) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 4:
                i27.i((mn) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 5:
                ya0.h((iv) receiver, (wc6) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 6:
                ds0.j((BackupsUiState) receiver, (wc6) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 7:
                tx2.F((c8) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 8:
                ((ComposableLambda) receiver).invoke(argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
                break;
            case 9:
                yv2.I((ProvidedValue[]) receiver, (dg2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 10:
                yv2.H((ProvidedValue) receiver, (dg2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 11:
                q71.l((w51) receiver, (sd0) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 12:
                gr.j((yx1) receiver, (wc6) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 13:
                ((p43) receiver).d(changed, argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 14:
                Composer composerScope = (Composer) scope;
                int intValue = (Integer) flags;
                // The low two bits of flags drive the check. Example: flags 2 gives (2 & 3) == 2,
                // so the first argument is false and the second is 0. Flags 3 makes the first
                // argument true and the second 1.
                if (composerScope.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((g63) receiver).d(changed, argument, composerScope, 0);
                } else {
                    // When the composer does not execute, the group's contents are skipped instead
                    // of calling receiver.d.
                    composerScope.skipToGroupEnd();
                }
                break;
            case 15:
                ((i73) receiver).d(changed, argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 16:
                bf3.b((ScheduleConfig) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 17:
                c44.B((tm3) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 18:
                c44.w((nm3) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 19:
                nb.k((ot3) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 20:
                ((zs4) receiver).d(changed, argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 21:
                to.j((d16) receiver, (wc6) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 22:
                xk0.s((j46) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 23:
                ha1.i((b56) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 24:
                yv2.G((k56) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 25:
                ux2.h((g66) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 26:
                po1.h((o86) receiver, (pf2) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 27:
                np1.f((tc6) receiver, (gd6) argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            // Any kind not matched above, including values past 27 and negative bytes, lands here
            // and casts receiver to u07.
            default:
                ((u07) receiver).a(argument, (Composer) scope, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        // Returns Unit.INSTANCE whatever the kind.
        return Unit.INSTANCE;
    }
}
