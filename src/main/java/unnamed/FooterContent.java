/*
 * Renders the settings footer by passing the five strings held here to SettingsScreens.footer,
 * from inside a three-argument Compose lambda; none of the strings is checked or changed on the
 * way.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// The settings home's footer (SettingsContent's last item): its strings, one line each, those given.
public final class FooterContent implements Function3<Object, Object, Object, Object> {
    public final String subtitle;
    public final String url;
    public final String host;
    public final String path;
    public final String message;

    public FooterContent(String subtitle, String url, String host, String path, String message) {
        this.subtitle = subtitle;
        this.url = url;
        this.host = host;
        this.path = path;
        this.message = message;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope and changed arguments are ignored, and the composer argument must be a
        // Composer or this cast throws ClassCastException.
        SettingsScreens.footer(this, (Composer) composer, 0);
        // Kotlin's Function3 must return a value, so Unit stands for "nothing".
        return Unit.INSTANCE;
    }
}
