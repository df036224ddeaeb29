package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// The settings home's list of entries (SettingsContent's first item): the four switches, each with its toggle, the
// entries of the settings screens and the account, and, where enabled (an admin or root), the server's admin screens.
public final class SettingsItemsContent implements Function3<Object, Object, Object, Object> {
    public final Navigator navigator;
    public final SettingsState state;
    public final DisplaySettings theme;
    public final ComposerRef onDarkTheme;
    public final ComposerRef onDynamicColor;
    public final ComposerRef onListView;
    public final boolean enabled;
    public final ComposerRef onAutoSelectFinished;

    public SettingsItemsContent(Navigator navigator, SettingsState state, DisplaySettings theme, ComposerRef onDarkTheme,
            ComposerRef onDynamicColor, ComposerRef onListView, boolean enabled, ComposerRef onAutoSelectFinished) {
        this.navigator = navigator;
        this.state = state;
        this.theme = theme;
        this.onDarkTheme = onDarkTheme;
        this.onDynamicColor = onDynamicColor;
        this.onListView = onListView;
        this.enabled = enabled;
        this.onAutoSelectFinished = onAutoSelectFinished;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        SettingsScreens.items(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
