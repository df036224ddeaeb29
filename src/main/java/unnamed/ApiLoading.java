/*
 * A value type for a running request. Two instances are equal and hash alike whenever their
 * operations are equal, and Objects.equals and Objects.hashCode also accept a null operation.
 */
package unnamed;

// A request of a settings screen is running; operation names which one.
public final class ApiLoading implements ApiState {
    public final Object operation;

    public ApiLoading(Object operation) {
        this.operation = operation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiLoading)) {
            return false;
        }
        return java.util.Objects.equals(this.operation, ((ApiLoading) obj).operation);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(operation);
    }

    @Override
    public String toString() {
        return "ApiLoading(operation=" + this.operation + ")";
    }
}
