/*
 * Navigation key with no arguments, kept as one shared instance.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the CreateLibrary screen (no arguments).
@Serializable
public final class CreateLibrary implements ShelfNavKey {
    public static final CreateLibrary INSTANCE = new CreateLibrary();

    private CreateLibrary() {
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by type alone, so any CreateLibrary object equals INSTANCE, and hashCode
        // uses the fixed name so equal keys hash alike.
        return other instanceof CreateLibrary;
    }

    @Override
    public int hashCode() {
        return "CreateLibrary".hashCode();
    }

    @Override
    public String toString() {
        return "CreateLibrary";
    }
}
