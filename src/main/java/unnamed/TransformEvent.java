/*
 * Wraps one transform as a device event, compared by value through the transform.
 */
package unnamed;

// TransformEvent: UI state/event holding its fields (equal by value).
public final class TransformEvent implements DeviceEvent {
    public final pf2 transform;

    public TransformEvent(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformEvent)) {
            return false;
        }
        TransformEvent o = (TransformEvent) other;
        // Unlike TransformAction, this uses Objects.equals, so equality follows transform's own
        // equals and two null transforms are equal.
        return java.util.Objects.equals(transform, o.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "TransformEvent(transform=" + transform + ")";
    }
}
