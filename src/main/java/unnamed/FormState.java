/*
 * Holds an immutable snapshot of a form, so a change is made by building a new instance.
 * copy$default picks each of the six values either from an existing state or from its own
 * arguments, and equals, hashCode and toString cover all six.
 */
package unnamed;

import java.util.Objects;

// A form's state: five text fields and a busy flag; copy$default keeps the source field whose mask bit is set (bits 0 to 5 in order).
public final class FormState {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final boolean busy;

    public FormState(String first, String second, String third, String fourth, String fifth, boolean busy) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.busy = busy;
    }

    /**
     * Example: mask 30 (2+4+8+16) keeps second through fifth from s and takes first and busy from
     * the arguments. Mask 63 gives a copy equal to s. Because each ternary reads s only when its
     * bit is set, a mask of 0 never touches s.
     */
    public static FormState copy$default(FormState s, String first, String second, String third, String fourth, String fifth, boolean busy, int mask) {
        return new FormState((mask & 1) != 0 ? s.first : first, (mask & 2) != 0 ? s.second : second, (mask & 4) != 0 ? s.third : third,
                (mask & 8) != 0 ? s.fourth : fourth, (mask & 16) != 0 ? s.fifth : fifth, (mask & 32) != 0 ? s.busy : busy);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormState)) {
            return false;
        }
        FormState o = (FormState) other;
        return Objects.equals(first, o.first) && Objects.equals(second, o.second) && Objects.equals(third, o.third)
                && Objects.equals(fourth, o.fourth) && Objects.equals(fifth, o.fifth) && busy == o.busy;
    }

    @Override
    public int hashCode() {
        // busy is boxed to a Boolean here, so it adds 1231 or 1237 to the hash like any other
        // element.
        return Objects.hash(first, second, third, fourth, fifth, busy);
    }

    @Override
    public String toString() {
        return "FormState(first=" + first + ", second=" + second + ", third=" + third + ", fourth=" + fourth + ", fifth=" + fifth + ", busy=" + busy + ")";
    }
}
