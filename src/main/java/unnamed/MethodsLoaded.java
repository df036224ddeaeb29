/*
 * Login-method state carrying the loaded list. Two states are equal when their lists are equal, so
 * a reload with the same methods gives an equal value.
 */
package unnamed;

// The server login methods have been loaded.
public final class MethodsLoaded implements LoginMethodState {
    public final java.util.List methods;

    public MethodsLoaded(java.util.List methods) {
        this.methods = methods;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodsLoaded)) {
            return false;
        }
        MethodsLoaded other = (MethodsLoaded) obj;
        // Objects.equals compares the lists' contents and allows a null list.
        return java.util.Objects.equals(this.methods, other.methods);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(methods);
    }

    @Override
    public String toString() {
        return "MethodsLoaded(" + "methods=" + this.methods + ")";
    }
}
