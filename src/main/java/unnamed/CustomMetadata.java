/*
 * Navigation key with no arguments, kept as one shared instance.
 */
package unnamed;

// Navigation key of the CustomMetadata screen (no arguments).
public final class CustomMetadata implements ShelfNavKey {
    public static final CustomMetadata INSTANCE = new CustomMetadata();

    private CustomMetadata() {
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by type alone and hashCode uses the fixed name, so any CustomMetadata object
        // equals INSTANCE.
        return other instanceof CustomMetadata;
    }

    @Override
    public int hashCode() {
        return "CustomMetadata".hashCode();
    }

    @Override
    public String toString() {
        return "CustomMetadata";
    }
}
