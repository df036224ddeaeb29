/*
 * Wraps one Action as a value-compared event. Equality and hashing follow the wrapped transform's
 * own equals and hashCode, so two events match only when their transforms do.
 */
package unnamed;

// A setting of the settings screen changed; transform gives the new settings.
public final class UpdateSetting {
    public final Action transform;

    public UpdateSetting(Action transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSetting)) {
            return false;
        }
        UpdateSetting other = (UpdateSetting) obj;
        // Objects.equals treats two null transforms as equal rather than throwing, and a null
        // against a non-null as unequal.
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UpdateSetting(" + "transform=" + this.transform + ")";
    }
}
