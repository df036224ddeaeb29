/*
 * Redirect action carrying one boolean for OpenID login. Two instances are equal exactly when the
 * flags match, and the hash is Boolean.hashCode of the flag, which is 1231 for true and 1237 for
 * false.
 */
package unnamed;

public final class SetOpenIdLoginEnabled implements RedirectAction {
    public final boolean enabled;

    public SetOpenIdLoginEnabled(boolean z) {
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetOpenIdLoginEnabled)) {
            return false;
        }
        return this.enabled == ((SetOpenIdLoginEnabled) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return ConcatUtils.concatWithBool("SetOpenIdLoginEnabled(enabled=", ")", this.enabled);
    }
}
