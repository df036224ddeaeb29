/*
 * Update spec wrapping one Action. Equality and hash delegate to that action, so two updates match
 * exactly when their actions are equal, and toString prints Update(transform=...).
 */
package unnamed;

public final class TransformUpdate implements UpdateSpec {
    public final Action transform;

    public TransformUpdate(Action transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof TransformUpdate && this.transform.equals(((TransformUpdate) other).transform);
    }

    @Override
    public int hashCode() {
        return this.transform.hashCode();
    }

    @Override
    public String toString() {
        return "Update(transform=" + this.transform + ")";
    }
}
