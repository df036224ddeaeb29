/*
 * An ApiState tagged with one ApiStateKind, equal to another exactly when the kinds are equal.
 */
package unnamed;

// A request on the notification settings, of the given kind.
public final class GlobalApiState implements ApiState {
    public final ApiStateKind type;

    public GlobalApiState(ApiStateKind type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalApiState)) {
            return false;
        }
        GlobalApiState other = (GlobalApiState) obj;
        // Objects.equals lets a null type equal only another null type.
        return java.util.Objects.equals(this.type, other.type);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps type in a one-element array, giving 31 plus type's hash, which is 31
        // for a null type.
        return java.util.Objects.hash(type);
    }

    @Override
    public String toString() {
        return "GlobalApiState(" + "type=" + this.type + ")";
    }
}
