/*
 * Builds the display text for a label held in a UiState inside Compose state. An empty label gives
 * empty text. Otherwise the label is resolved with the configured pattern and locale, then
 * formatted with the stored style. Because invoke reads stateRef itself, the result follows the
 * current state value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Locale;

public final class LocalizedTextSupplier implements ComposerRef {
    public final Formatter formatter;
    public final LocalizedResolver resolver;
    public final TextConfig config;
    public final Locale locale;
    public final byte style;
    public final MutableState stateRef;

    public LocalizedTextSupplier(Formatter formatter, LocalizedResolver resolver,
                                  TextConfig config, Locale locale, int style, MutableState stateRef) {
        this.formatter = formatter;
        this.resolver = resolver;
        this.config = config;
        this.locale = locale;
        // Only the low 8 bits of style are kept, so an int 300 is stored as 44.
        this.style = (byte) style;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke() {
        String label = ((UiState) stateRef.getValue()).data.label;
        String formatted;
        // A label of length zero skips resolving and formatting, and the empty string is passed to
        // wrap.
        if (label.length() <= 0) {
            formatted = "";
        } else {
            String raw = ((UiState) stateRef.getValue()).data.label;
            ParsedText parsed = resolver.resolve(raw, config.pattern, locale);
            formatted = formatter.format(parsed, style, locale);
        }
        return TextUtils.wrap(formatted);
    }
}
