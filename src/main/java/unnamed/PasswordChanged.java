/*
 * Carries the latest password text typed into the login form as a ServerEvent. Events are equal
 * and hashed by that text alone.
 */
package unnamed;

// The password field of the login form changed.
public final class PasswordChanged implements ServerEvent {
    public final String password;

    public PasswordChanged(String password) {
        this.password = password;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordChanged)) {
            return false;
        }
        PasswordChanged other = (PasswordChanged) obj;
        // Objects.equals lets a null password equal another null password.
        return java.util.Objects.equals(this.password, other.password);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(password);
    }

    @Override
    public String toString() {
        return "PasswordChanged(" + "password=" + this.password + ")";
    }
}
