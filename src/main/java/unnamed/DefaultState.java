/*
 * Holds three flags as an immutable value with field-by-field equality, hash and text; INSTANCE
 * and EMPTY are the same all-false object.
 */
package unnamed;

import java.util.Objects;

// The default load state of a screen; the flags say which inputs are blank and whether nothing has started.
public final class DefaultState implements BackupState {
    public static final DefaultState INSTANCE = new DefaultState(false, false, false);
    /**
     * EMPTY aliases INSTANCE, so the two compare equal by reference as well as by value.
     */
    public static final DefaultState EMPTY = INSTANCE;
    public final boolean inputBlank;
    public final boolean extraBlank;
    public final boolean idle;

    public DefaultState(boolean inputBlank, boolean extraBlank, boolean idle) {
        this.inputBlank = inputBlank;
        this.extraBlank = extraBlank;
        this.idle = idle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultState)) {
            return false;
        }
        DefaultState other = (DefaultState) obj;
        // All three flags must match, so a separately built all-false instance still equals
        // INSTANCE.
        return inputBlank == other.inputBlank && extraBlank == other.extraBlank && idle == other.idle;
    }

    @Override
    public int hashCode() {
        return Objects.hash(inputBlank, extraBlank, idle);
    }

    @Override
    public String toString() {
        return "DefaultState(inputBlank=" + inputBlank + ", extraBlank=" + extraBlank + ", idle=" + idle + ")";
    }
}
