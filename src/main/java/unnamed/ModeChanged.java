/*
 * Session form event carrying the new mode as an untyped value. Equality and hash follow that
 * value, so two events with equal modes compare equal.
 */
package unnamed;

// The mode of the session form changed.
public final class ModeChanged implements SessionEvent {
    public final Object mode;

    public ModeChanged(Object mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModeChanged)) {
            return false;
        }
        ModeChanged other = (ModeChanged) obj;
        return java.util.Objects.equals(this.mode, other.mode);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the one field matches equals and allows a null mode.
        return java.util.Objects.hash(mode);
    }

    @Override
    public String toString() {
        return "ModeChanged(" + "mode=" + this.mode + ")";
    }
}
