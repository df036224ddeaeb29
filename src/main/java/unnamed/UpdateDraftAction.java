/*
 * Holds one Action transform as a SettingsAction, equal to another exactly when Objects.equals
 * holds for the two transforms; null is allowed throughout.
 */
package unnamed;

// Edits the notification settings draft; transform gives the new draft.
public final class UpdateDraftAction implements SettingsAction {
    public final Action transform;

    public UpdateDraftAction(Action transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDraftAction)) {
            return false;
        }
        UpdateDraftAction other = (UpdateDraftAction) obj;
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        // Objects.hash of the one field gives 31 plus the transform's hash code, or 31 when it is
        // null.
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UpdateDraftAction(" + "transform=" + this.transform + ")";
    }
}
