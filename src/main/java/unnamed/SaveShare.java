/*
 * Stateless singleton edit action; without an equals override, INSTANCE equals only itself.
 */
package unnamed;

// Saves the podcast share.
public final class SaveShare implements EditAction {
    public static final SaveShare INSTANCE = new SaveShare();

    private SaveShare() {
    }

    @Override
    public String toString() {
        return "SaveShare";
    }
}
