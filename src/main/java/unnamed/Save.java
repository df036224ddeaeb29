/*
 * Stateless singleton edit action; equals is not overridden, so INSTANCE matches only itself.
 */
package unnamed;

// Saves the podcast edits.
public final class Save implements EditAction {
    public static final Save INSTANCE = new Save();

    private Save() {
    }

    @Override
    public String toString() {
        return "Save";
    }
}
