/*
 * A single shared event instance; with no equals override, it matches only itself by identity.
 */
package unnamed;

// The login screen was left.
public final class ScreenDismissed implements ServerEvent {
    public static final ScreenDismissed INSTANCE = new ScreenDismissed();

    private ScreenDismissed() {
    }

    @Override
    public String toString() {
        return "ScreenDismissed";
    }
}
