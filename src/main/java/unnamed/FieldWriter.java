/*
 * Passes values from the holder's x15 state to an l05 object. The event type byte fixed at
 * construction chooses both the field and the l05 method. Each call of b performs exactly one such
 * transfer.
 */
package unnamed;

public final class FieldWriter implements bl3 {
    public final byte eventType;
    public final kd0 holder;

    public FieldWriter(kd0 holder, byte eventType) {
        this.eventType = eventType;
        this.holder = holder;
    }

    @Override // unnamed.bl3
    public final void b(Object obj) {
        // Cases 2 and 4 pass two state fields in a single call. Case 3 uses the holder's c object
        // instead of its x15 state. Case 7 passes the constant 4 before the field value.
        switch (this.eventType) {
            case 0:
                ((l05) obj).B(((x15) ((kd0) this.holder).a).p);
                break;
            case 1:
                ((l05) obj).E(((x15) ((kd0) this.holder).a).s);
                break;
            case 2:
                x15 state = (x15) ((kd0) this.holder).a;
                ((l05) obj).S(state.t, state.u);
                break;
            case 3:
                ((l05) obj).D((j05) ((kd0) this.holder).c);
                break;
            case 4:
                x15 currentState = (x15) ((kd0) this.holder).a;
                ((l05) obj).m(currentState.j, currentState.k);
                break;
            case 5:
                ((l05) obj).i(((x15) ((kd0) this.holder).a).m);
                break;
            case 6:
                ((l05) obj).F(((x15) ((kd0) this.holder).a).A);
                break;
            case 7:
                ((l05) obj).v(4, ((x15) ((kd0) this.holder).a).v);
                break;
            case 8:
                ((l05) obj).T(((x15) ((kd0) this.holder).a).x);
                break;
            case 9:
                ((l05) obj).C(((x15) ((kd0) this.holder).a).g);
                break;
            case 10:
                ((l05) obj).d(((x15) ((kd0) this.holder).a).h);
                break;
            case 11:
                ((l05) obj).I(((x15) ((kd0) this.holder).a).i);
                break;
            // Any event type outside 0 to 11 lands here and passes the q field to l.
            default:
                ((l05) obj).l(((x15) ((kd0) this.holder).a).q);
                break;
        }
    }
}
