/*
 * Resolves a font request whose URI uses the systemfont scheme, treating the URI authority as a
 * system font family name. It returns that family's Font, with the request's variation settings
 * applied when present. Any other scheme, an unknown family or a failure returns null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontLoader extends FontProviderBase {
    @Override
    public final Font loadFont(FontSpec request) {
        final Uri uri = request.uri;
        final boolean equals = Objects.equals(uri.getScheme(), "systemfont");
        final String variationSettings = request.variationSettings;
        final String authority = equals ? uri.getAuthority() : null;
        if (authority != null) {
            // Style 0 is Typeface.NORMAL. For an unknown family name Typeface.create gives the
            // default typeface, which is why the result is compared with the default below.
            Typeface create = Typeface.create(authority, 0);
            final Typeface create2 = Typeface.create(Typeface.DEFAULT, 0);
            // A match with the default typeface counts as not found
            if (create == null || create.equals(create2)) {
                create = null;
            }
            if (create != null) {
                final Font fromTypeface = FontCompat.fromTypeface(create);
                if (fromTypeface != null) {
                    if (TextUtils.isEmpty(variationSettings)) {
                        return fromTypeface;
                    }
                    try {
                        // Builds a copy of the found font with the variation settings. An
                        // IOException is logged, and the method then returns null.
                        return new Font.Builder(fromTypeface).setFontVariationSettings(variationSettings).build();
                    }
                    catch (IOException ex) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    }
                }
            }
        }
        return null;
    }
}
