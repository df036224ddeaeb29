/*
 * Immutable bundle of up to three Function1 callbacks; hashCode stays consistent with reference
 * equality, because equal sets hold the very same objects.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Three optional callbacks. Bits 1, 4 and 16 of the constructor mask drop the matching callback;
 * equality compares the callbacks by identity.
 */
public final class CallbackSet {
    /**
     * Mask 63 has bits 1, 4 and 16 set, so all three callbacks are dropped and DEFAULT holds three
     * nulls.
     */
    public static final CallbackSet DEFAULT = new CallbackSet(null, null, null, 63);
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;

    public CallbackSet(Function1 a, Function1 b, Function1 c, int m) {
        Function1 a0 = (m & 1) != 0 ? null : a;
        Function1 b0 = (m & 4) != 0 ? null : b;
        Function1 c0 = (m & 16) != 0 ? null : c;
        this.firstCallback = a0;
        this.secondCallback = b0;
        this.thirdCallback = c0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CallbackSet)) return false;
        CallbackSet other = (CallbackSet) obj;
        return firstCallback == other.firstCallback
                && secondCallback == other.secondCallback
                && thirdCallback == other.thirdCallback;
    }

    @Override
    public int hashCode() {
        int hash = firstCallback != null ? firstCallback.hashCode() : 0;
        // A null callback adds 0; callbacks hashing to 1, 2 and 3 give ((1*961+2)*961+3)*31 =
        // 28688826.
        hash = hash * 31 * 31 + (secondCallback != null ? secondCallback.hashCode() : 0);
        hash = hash * 31 * 31 + (thirdCallback != null ? thirdCallback.hashCode() : 0);
        return hash * 31;
    }
}
