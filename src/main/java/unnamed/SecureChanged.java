/*
 * Session form event carrying the new secure value as an untyped Object. Equality and hash use
 * that value alone, through its own equals and hashCode.
 */
package unnamed;

// The secure flag of the session form changed.
public final class SecureChanged implements SessionEvent {
    public final Object secure;

    public SecureChanged(Object secure) {
        this.secure = secure;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecureChanged)) {
            return false;
        }
        SecureChanged other = (SecureChanged) obj;
        // The comparison is null-safe, so two events holding null are equal.
        return java.util.Objects.equals(this.secure, other.secure);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(secure);
    }

    @Override
    public String toString() {
        return "SecureChanged(" + "secure=" + this.secure + ")";
    }
}
