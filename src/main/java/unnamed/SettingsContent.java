/*
 * Fills a lazy list scope with three content blocks, in order: settings items, a title, then a
 * footer. The constructor only stores its fourteen arguments, and invoke splits them across the
 * blocks. The navigator, state, theme, the four ComposerRef callbacks and the enabled flag go to
 * the items block. The title goes to the second block. Subtitle, url, host, path and message go to
 * the footer.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class SettingsContent implements Action {
    public final String host;
    public final String message;
    public final Navigator navigator;
    public final boolean enabled;
    public final String url;
    public final String path;
    public final String subtitle;
    public final String title;
    public final ComposerRef onClick;
    public final ComposerRef onBack;
    public final ComposerRef onSave;
    public final SettingsState state;
    public final ComposerRef onRefresh;
    public final DisplaySettings theme;

    public SettingsContent(Navigator navigator, SettingsState state, DisplaySettings theme, ComposerRef onClick, ComposerRef onBack, ComposerRef onSave, boolean enabled, ComposerRef onRefresh, String title, String subtitle, String url, String host, String path, String message) {
        this.navigator = navigator;
        this.state = state;
        this.theme = theme;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onSave = onSave;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.host = host;
        this.path = path;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument is cast to LazyListScope, so any other scope type throws
        // ClassCastException.
        LazyListScope dsl = (LazyListScope) scope;
        SettingsItemsContent items = new SettingsItemsContent(this.navigator, this.state, this.theme, this.onClick, this.onBack, this.onSave, this.enabled, this.onRefresh);
        // Each block is wrapped in a ComposableLambdaImpl with its own fixed key and tracking on;
        // the order of these three calls fixes the order of the blocks in the list.
        ComposeDsl.addContent$default(dsl, null, new ComposableLambdaImpl(1130051033, true, items), 3);
        // The title is wrapped in a StringContent with byte tag 5.
        StringContent titleContent = new StringContent(this.title, (byte) 5);
        ComposeDsl.addContent$default(dsl, null, new ComposableLambdaImpl(833947408, true, titleContent), 3);
        // The footer gets only the five trailing constructor arguments and none of the callbacks.
        FooterContent footer = new FooterContent(this.subtitle, this.url, this.host, this.path, this.message);
        ComposeDsl.addContent$default(dsl, null, new ComposableLambdaImpl(-1300463343, true, footer), 3);
        // Always returns Unit.INSTANCE; the blocks are added as a side effect on the DSL.
        return Unit.INSTANCE;
    }
}
