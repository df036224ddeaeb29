/*
 * Holds one pf2 transform as a UiAction; equality and hashing go straight to the transform.
 */
package unnamed;

// Edit-item UI event: change the set of book fields with a transform.
public final class UpdateBookFieldSet implements UiAction {
    public final pf2 transform;

    public UpdateBookFieldSet(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        // transform must be non-null, because a null one throws from equals and hashCode.
        return this == other || other instanceof UpdateBookFieldSet && transform.equals(((UpdateBookFieldSet) other).transform);
    }

    @Override
    public int hashCode() {
        return transform.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateBookFieldSet(transform=" + transform + ")";
    }
}
