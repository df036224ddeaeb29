/*
 * Holds fifteen settings values as one immutable snapshot. copy$default builds a changed copy,
 * taking each field either from the caller's argument or from the old state as the mask decides.
 * Eleven fields are booleans compared with ==, while option5, option12, option13 and option14 are
 * objects compared with Objects.equals. hashCode covers all fifteen in declaration order.
 */
package unnamed;

import java.util.Objects;

// The options of a settings screen: fifteen values, named by their position in copy$default's mask.
public final class OptionsState {
    public final boolean option0;
    public final boolean option1;
    public final boolean option2;
    public final boolean option3;
    public final boolean option4;
    public final Object option5;
    public final boolean option6;
    public final boolean option7;
    public final boolean option8;
    public final boolean option9;
    public final boolean option10;
    public final boolean option11;
    public final Object option12;
    public final String option13;
    public final String option14;

    /**
     * Arguments are stored by position, so swapping two same-typed booleans still compiles but
     * assigns each value to the wrong option.
     */
    public OptionsState(boolean option0, boolean option1, boolean option2, boolean option3, boolean option4, Object option5, boolean option6, boolean option7, boolean option8, boolean option9, boolean option10, boolean option11, Object option12, String option13, String option14) {
        this.option0 = option0;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
        this.option11 = option11;
        this.option12 = option12;
        this.option13 = option13;
        this.option14 = option14;
    }

    // A set bit i of mask keeps the state's own value for the i-th argument.
    public static OptionsState copy$default(OptionsState s, boolean option0, boolean option1, boolean option2, boolean option3, boolean option4, Object option5, boolean option6, boolean option7, boolean option8, boolean option9, boolean option10, boolean option11, Object option12, String option13, String option14, int mask) {
        // Bit i of mask (value 2 to the power i) takes option i from s. For example, mask 33 (1 +
        // 32) keeps s.option0 and s.option5 and takes the other thirteen from the arguments. Mask
        // 0 uses every argument, and mask 32767 copies every field of s.
        return new OptionsState((mask & 1) != 0 ? s.option0 : option0,
                (mask & 2) != 0 ? s.option1 : option1,
                (mask & 4) != 0 ? s.option2 : option2,
                (mask & 8) != 0 ? s.option3 : option3,
                (mask & 16) != 0 ? s.option4 : option4,
                (mask & 32) != 0 ? s.option5 : option5,
                (mask & 64) != 0 ? s.option6 : option6,
                (mask & 128) != 0 ? s.option7 : option7,
                (mask & 256) != 0 ? s.option8 : option8,
                (mask & 512) != 0 ? s.option9 : option9,
                (mask & 1024) != 0 ? s.option10 : option10,
                (mask & 2048) != 0 ? s.option11 : option11,
                (mask & 4096) != 0 ? s.option12 : option12,
                (mask & 8192) != 0 ? s.option13 : option13,
                (mask & 16384) != 0 ? s.option14 : option14);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionsState)) {
            return false;
        }
        OptionsState o = (OptionsState) obj;
        // The chain stops at the first mismatching field, and fields are compared in declaration
        // order.
        return option0 == o.option0 && option1 == o.option1 && option2 == o.option2 && option3 == o.option3
                && option4 == o.option4 && Objects.equals(option5, o.option5) && option6 == o.option6 && option7 == o.option7
                && option8 == o.option8 && option9 == o.option9 && option10 == o.option10 && option11 == o.option11
                && Objects.equals(option12, o.option12) && Objects.equals(option13, o.option13) && Objects.equals(option14, o.option14);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal states hash alike.
        return Objects.hash(option0, option1, option2, option3, option4, option5, option6, option7, option8, option9, option10, option11, option12, option13, option14);
    }
}
