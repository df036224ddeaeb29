/*
 * Stateless PlaceholderContract; code can share the single INSTANCE instead of allocating new
 * ones.
 */
package unnamed;

public final class EmptyPlaceholder implements PlaceholderContract {

    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();

    public EmptyPlaceholder() {
    }
}
