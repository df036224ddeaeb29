/*
 * Stateless singleton provider whose getHandle always returns the shared DefaultHandle.INSTANCE.
 */
package unnamed;

public final class DefaultProvider implements HandleProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override // unnamed.HandleProvider
    public final Handle getHandle() {
        return DefaultHandle.INSTANCE;
    }
}
