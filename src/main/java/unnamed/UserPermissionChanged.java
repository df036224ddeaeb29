/*
 * Event carrying a one-argument Kotlin function as its transform. Two events are equal, and hash
 * alike, when their functions are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// UserPermissionChanged: UI state/event holding its fields (equal by value).
public final class UserPermissionChanged {
    public final Function1 transform;

    public UserPermissionChanged(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPermissionChanged)) {
            return false;
        }
        UserPermissionChanged o = (UserPermissionChanged) other;
        // Kotlin lambdas compare by identity, so two events built from separate lambdas differ
        // even when both lambdas do the same thing.
        return java.util.Objects.equals(transform, o.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UserPermissionChanged(transform=" + transform + ")";
    }
}
