/*
 * One shared instance serves as both a settings action and a UI event.
 */
package unnamed;

// Reloads the screen.
public final class RefreshAction implements SettingsAction, UiEvent {
    public static final RefreshAction INSTANCE = new RefreshAction();

    private RefreshAction() {
    }

    @Override
    public String toString() {
        return "RefreshAction";
    }
}
