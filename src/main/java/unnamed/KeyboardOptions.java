/*
 * Holds an auto-correct flag, a keyboard type and an IME action, each of which may be unset, and
 * resolves them into a ds2 through a(). equals, hashCode and toString work on the stored, possibly
 * unset values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardOptions {
    public final Boolean autoCorrectEnabled;
    public final int keyboardType;
    public final int imeAction;
    /**
     * Mask 127 has bits 2, 4 and 8 set, so the default holds null, 0 and -1, which leaves every
     * setting unset.
     */
    public static final KeyboardOptions d;

    static {
        KeyboardOptions opt = new KeyboardOptions(0, 0, 127);
        d = opt;
    }

    /**
     * Bit 2 makes autoCorrectEnabled null and otherwise leaves it FALSE, so the caller never picks
     * true here. Bit 4 forces keyboardType to 0 and bit 8 forces imeAction to -1. Mask 8 with (3,
     * 5) gives FALSE, 3 and -1.
     */
    public KeyboardOptions(int keyboardType, int imeAction, int mask) {
        Boolean autoCorrectDefault = Boolean.FALSE;
        autoCorrectDefault = (mask & 2) == 0 ? autoCorrectDefault : null;
        keyboardType = (mask & 4) == 0 ? keyboardType : 0;
        imeAction = (mask & 8) == 0 ? imeAction : -1;
        this.autoCorrectEnabled = autoCorrectDefault;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    /**
     * Unset values resolve here: null auto-correct becomes true, keyboardType 0 becomes 1 and
     * imeAction -1 becomes 1. The default instance with singleLine true gives ds2(true, 0, true,
     * 1, 1, qp3.m).
     */
    public final ds2 a(boolean singleLine) {
        cs2 imeActionImpl;
        Object obj = ds2.g;
        Boolean bool = this.autoCorrectEnabled;
        boolean z = bool == null || bool.booleanValue();
        int kt = this.keyboardType;
        b23 keyboardTypeValue = new b23(kt);
        if (kt == 0) {
            keyboardTypeValue = null;
        }
        int i = keyboardTypeValue == null ? 1 : keyboardTypeValue.a;
        int imeActionImpl2 = this.imeAction;
        cs2 imeAction = new cs2(imeActionImpl2);
        if (imeActionImpl2 == -1) {
            imeActionImpl = null;
        } else {
            imeActionImpl = imeAction;
        }
        int a4 = imeActionImpl == null ? 1 : imeActionImpl.a;
        qp3 platformOptions = qp3.m;
        return new ds2(singleLine, 0, z, i, a4, platformOptions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardOptions)) {
            return false;
        }
        KeyboardOptions keyboardOptions = (KeyboardOptions) other;
        if (Intrinsics.areEqual(this.autoCorrectEnabled, keyboardOptions.autoCorrectEnabled)) {
            if (this.keyboardType == keyboardOptions.keyboardType) {
                if (this.imeAction == keyboardOptions.imeAction) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The seed is the constant Integer.hashCode(-1) * 31 = -31.
        int hash = Integer.hashCode(-1) * 31;
        Boolean bool = this.autoCorrectEnabled;
        int withAutoCorrect = (hash + (bool != null ? bool.hashCode() : 0)) * 31;
        int j = StringFormat.hashStep(this.keyboardType, withAutoCorrect, 31);
        return StringFormat.hashStep(this.imeAction, j, 29791);
    }

    @Override
    public final String toString() {
        // Only the three stored fields vary in the output; the other options print as fixed text.
        String keyboardTypeName = b23.a(this.keyboardType);
        String imeActionName = cs2.a(this.imeAction);
        return ObjectUtils.appendAndBuild(new StringBuilder("KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=").append(this.autoCorrectEnabled).append(", keyboardType=").append(keyboardTypeName).append(", imeAction="), imeActionName, ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)");
    }
}
