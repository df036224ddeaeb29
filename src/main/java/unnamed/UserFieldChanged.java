/*
 * Event holding one Action that produces the user form's next state. Equality and hashing delegate
 * to that transform, so two events compare exactly as their transforms do.
 */
package unnamed;

// A field of the user form changed; transform gives the new form state.
public final class UserFieldChanged {
    public final Action transform;

    public UserFieldChanged(Action transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserFieldChanged)) {
            return false;
        }
        UserFieldChanged other = (UserFieldChanged) obj;
        // Objects.equals treats two null transforms as equal rather than throwing
        // NullPointerException.
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UserFieldChanged(" + "transform=" + this.transform + ")";
    }
}
