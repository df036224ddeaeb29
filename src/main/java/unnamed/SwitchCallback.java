/*
 * Provides a one-argument callback whose behaviour is chosen by the kind byte, with the two fields
 * cast per branch. Many kinds use the argument as an index into a List or ArrayList and pass the
 * element, sometimes with the index, to the function in first. Others cancel or clean up under the
 * owner's lock when given a Throwable, return Boolean key-handling results, or allocate a
 * sequential id. Key handlers return whether the event was consumed.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusManager;

public final class SwitchCallback implements pf2 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards an m5 built from k5.f and the new boolean to the action in
                // first; kind 19 does the same with od3.a wrapped in x93.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                pf2 action = (pf2) this.first;
                k5 k5Var = (k5) this.second;
                action.b(new m5(k5Var.f, booleanValue));
                return Unit.INSTANCE;
            case 1:
                // Index-based kinds such as this one read the element at the given index, so an
                // index outside the list throws IndexOutOfBoundsException instead of returning a
                // value.
                return ((l2) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 2:
                Throwable th = (Throwable) obj;
                hv2 hv2Var = (hv2) this.first;
                ee eeVar = (ee) this.second;
                // Under hv2.c's lock: e is set to true, every live entry's open connection is
                // closed and its b cleared, then g() is called on d; ku6 is reset after the lock
                // is released.
                synchronized (hv2Var.c) {
                    hv2Var.e = true;
                    ne4 ne4Var = hv2Var.d;
                    Object[] items = ne4Var.k;
                    int size = ne4Var.m;
                    for (int i = 0; i < size; i++) {
                        // Entries whose get() returns null, and those with no connection, are
                        // skipped.
                        jl4 jl4Var = (jl4) ((we7) items[i]).get();
                        if (jl4Var != null) {
                            kh5 kh5Var = jl4Var.b;
                            if (kh5Var != null) {
                                kh5Var.closeConnection();
                                jl4Var.b = null;
                            }
                        }
                    }
                    hv2Var.d.g();
                }
                ku6 ku6Var = eeVar.l;
                ku6Var.b.set(null);
                ku6Var.a.g();
                return Unit.INSTANCE;
            case 3:
                Throwable th2 = (Throwable) obj;
                hg hgVar = (hg) this.first;
                ig igVar = (ig) this.second;
                // Only the removal of ig from q is done under hg.o; the Throwable is ignored.
                synchronized (hgVar.o) {
                    hgVar.q.remove(igVar);
                }
                return Unit.INSTANCE;
            case 4:
                Throwable th3 = (Throwable) obj;
                ((Choreographer) ((jg) this.first).l).removeFrameCallback((ig) this.second);
                return Unit.INSTANCE;
            case 5:
                return ((l2) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 6:
                return ((vu) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 7:
                KeyEvent keyEvent = ((t13) obj).a;
                MutableState je4Var2 = (MutableState) this.second;
                // The state is cleared only when ez6.b() is false; the result is always FALSE, so
                // the key event is never consumed here.
                if (!((ez6) this.first).b()) {
                    je4Var2.setValue(Boolean.FALSE);
                }
                return Boolean.FALSE;
            case 8:
                // Kinds 8, 9, 12 and 25 pass both the index and the element to the function in
                // first.
                return ((eo0) this.first).h(((Number) obj).intValue(), ((List) this.second).get(((Number) obj).intValue()));
            case 9:
                return ((eo0) this.first).h(((Number) obj).intValue(), ((List) this.second).get(((Number) obj).intValue()));
            case 10:
                KeyEvent keyEvent2 = ((t13) obj).a;
                k83 k83Var = (k83) this.first;
                vt6 vt6Var = (vt6) this.second;
                boolean consumed = false;
                // The event is consumed only when k83 is in Selection mode, the key code is 4 and
                // the event type is 1; vt6.d(null) runs only in that case.
                if (k83Var.a() == yk2.Selection && keyEvent2.getKeyCode() == 4 && ComposeBridgej.keyEventType(keyEvent2) == 1) {
                    consumed = true;
                    vt6Var.d(null);
                }
                return Boolean.valueOf(consumed);
            case 11:
                return ((b80) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 12:
                return ((Function2) this.first).invoke(((Number) obj).intValue(), ((List) this.second).get(((Number) obj).intValue()));
            case 13:
                return ((t61) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 14:
                xd6 xd6Var = (xd6) obj;
                long id;
                // The id is taken under yd6.c's lock: with yd6.e at 5 the new ie4 gets id 5 and e
                // becomes 6, so concurrent callers never share an id.
                synchronized (yd6.c) {
                    long current = yd6.e;
                    yd6.e = 1 + current;
                    id = current;
                }
                Object firstAction = this.first;
                Object secondAction = this.second;
                return new ie4(id, xd6Var, (pf2) firstAction, (pf2) secondAction);
            case 15:
                return ((h82) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 16:
                return ((h82) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 17:
                Throwable th4 = (Throwable) obj;
                oq oqVar = (oq) this.first;
                synchronized (oqVar.l) {
                    ((ArrayList) oqVar.m).remove((ve0) this.second);
                }
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 and 23 cast second to ArrayList rather than List.
                return ((c03) this.first).b(((ArrayList) this.second).get(((Number) obj).intValue()));
            case 19:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                pf2 action2 = (pf2) this.first;
                od3 od3Var = (od3) this.second;
                action2.b(new x93(od3Var.a, booleanValue2));
                return Unit.INSTANCE;
            case 20:
                return ((c03) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 21:
                return ((c03) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 22:
                return ((ng3) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 23:
                return ((lp3) this.first).b(((ArrayList) this.second).get(((Number) obj).intValue()));
            case 24:
                return ((aj4) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 25:
                return ((ka2) this.first).h(((Number) obj).intValue(), ((List) this.second).get(((Number) obj).intValue()));
            case 26:
                return ((ti5) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            case 27:
                return ((nq5) this.first).b(((List) this.second).get(((Number) obj).intValue()));
            default:
                KeyEvent keyEvent3 = ((t13) obj).a;
                FocusManager ac2Var = (FocusManager) this.first;
                InputDevice device = keyEvent3.getDevice();
                boolean handled = false;
                // Requires a device supporting source 513, that is either not virtual or sends
                // source 33554433, event type 2, and a source other than 257; anything else
                // returns false.
                if (device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent3.getSource() == 33554433) && ComposeBridgej.keyEventType(keyEvent3) == 2 && keyEvent3.getSource() != 257) {
                    // Key codes 19, 20, 21 and 22 call focus h with 5, 6, 3 and 4 respectively,
                    // and the result of that focus call is returned.
                    if (fj1.x(19, keyEvent3)) {
                        handled = ((cc2) ac2Var).h(5, true);
                    } else if (fj1.x(20, keyEvent3)) {
                        handled = ((cc2) ac2Var).h(6, true);
                    } else if (fj1.x(21, keyEvent3)) {
                        handled = ((cc2) ac2Var).h(3, true);
                    } else if (fj1.x(22, keyEvent3)) {
                        handled = ((cc2) ac2Var).h(4, true);
                    } else if (fj1.x(23, keyEvent3)) {
                        // Key code 23 reports handled even when k83.c is null, in which case
                        // nothing is called.
                        handled = true;
                        wf6 wf6Var = ((k83) this.second).c;
                        if (wf6Var != null) {
                            ((oe1) wf6Var).b();
                        }
                    }
                }
                return Boolean.valueOf(handled);
        }
    }
}
