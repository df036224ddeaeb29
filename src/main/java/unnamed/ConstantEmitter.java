/*
 * Zero-argument function that, on each call, passes one fixed value to the target callback and
 * returns Unit; the value is picked by the byte given at construction. Most cases hand over a
 * singleton INSTANCE of a Choice class, but several byte values share one value, one passes
 * Boolean.FALSE and one builds a fresh object on every call. Nothing is kept between calls, and
 * the target's return value is discarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the constant chosen by argument to the target callback.
public final class ConstantEmitter implements Function0 {
    public final byte argument;
    public final Function1 target;

    public ConstantEmitter(Function1 target, byte byte_) {
        this.argument = byte_;
        this.target = target;
    }

    @Override
    public Object invoke() {
        byte j = this.argument;
        // Choice12 and Choice5 are read once up front because more than one case passes each of
        // them.
        Choice12 c12 = Choice12.INSTANCE;
        Choice5 c5 = Choice5.INSTANCE;
        // u is set to Unit in every branch, so the returned value never depends on the argument.
        Unit u;
        // For example, an emitter built with byte 8 calls target.invoke with Choice5.INSTANCE each
        // time and then returns Unit.INSTANCE.
        switch (j) {
            case 0:
                u = Unit.INSTANCE;
                this.target.invoke(Choice0.INSTANCE);
                break;
            case 1:
                u = Unit.INSTANCE;
                // Argument 1 is the only case that passes a Boolean rather than a Choice object.
                this.target.invoke(Boolean.FALSE);
                break;
            case 2:
                u = Unit.INSTANCE;
                this.target.invoke(Choice2.INSTANCE);
                break;
            case 3:
                u = Unit.INSTANCE;
                this.target.invoke(Choice3.INSTANCE);
                break;
            case 4:
                u = Unit.INSTANCE;
                this.target.invoke(Choice4.INSTANCE);
                break;
            case 5:
                u = Unit.INSTANCE;
                // Arguments 5, 8 and 9 all pass the same Choice5 instance, so the target cannot
                // tell these three apart.
                this.target.invoke(c5);
                break;
            case 6:
                u = Unit.INSTANCE;
                this.target.invoke(Choice6.INSTANCE);
                break;
            case 7:
                u = Unit.INSTANCE;
                this.target.invoke(Choice7.INSTANCE);
                break;
            case 8:
                u = Unit.INSTANCE;
                this.target.invoke(c5);
                break;
            case 9:
                u = Unit.INSTANCE;
                this.target.invoke(c5);
                break;
            case 10:
                u = Unit.INSTANCE;
                this.target.invoke(Choice10.INSTANCE);
                break;
            case 11:
                u = Unit.INSTANCE;
                this.target.invoke(Choice11.INSTANCE);
                break;
            case 12:
                u = Unit.INSTANCE;
                // Arguments 12 and 13 both pass the shared Choice12 instance.
                this.target.invoke(c12);
                break;
            case 13:
                u = Unit.INSTANCE;
                this.target.invoke(c12);
                break;
            case 14:
                u = Unit.INSTANCE;
                this.target.invoke(Choice14.INSTANCE);
                break;
            case 15:
                u = Unit.INSTANCE;
                this.target.invoke(Choice15.INSTANCE);
                break;
            case 16:
                u = Unit.INSTANCE;
                this.target.invoke(Choice16.INSTANCE);
                break;
            case 17:
                u = Unit.INSTANCE;
                this.target.invoke(Choice17.INSTANCE);
                break;
            case 18:
                u = Unit.INSTANCE;
                this.target.invoke(Choice18.INSTANCE);
                break;
            case 19:
                u = Unit.INSTANCE;
                this.target.invoke(Choice19.INSTANCE);
                break;
            case 20:
                u = Unit.INSTANCE;
                this.target.invoke(Choice20.INSTANCE);
                break;
            case 21:
                u = Unit.INSTANCE;
                // Unlike the other cases, argument 21 allocates a new Choice21 on every invoke, so
                // two calls deliver two distinct objects.
                this.target.invoke(new Choice21((String) ""));
                break;
            case 22:
                u = Unit.INSTANCE;
                this.target.invoke(Choice22.INSTANCE);
                break;
            case 23:
                u = Unit.INSTANCE;
                this.target.invoke(Choice23.INSTANCE);
                break;
            case 24:
                u = Unit.INSTANCE;
                this.target.invoke(Choice24.INSTANCE);
                break;
            case 25:
                u = Unit.INSTANCE;
                this.target.invoke(Choice25.INSTANCE);
                break;
            case 26:
                u = Unit.INSTANCE;
                this.target.invoke(Choice26.INSTANCE);
                break;
            case 27:
                u = Unit.INSTANCE;
                this.target.invoke(Choice27.INSTANCE);
                break;
            case 28:
                u = Unit.INSTANCE;
                this.target.invoke(Choice28.INSTANCE);
                break;
            default:
                // Any byte outside 0 to 28, including 29 and every negative value, passes
                // Choice29.
                u = Unit.INSTANCE;
                this.target.invoke(Choice29.INSTANCE);
        }
        return u;
    }
}
