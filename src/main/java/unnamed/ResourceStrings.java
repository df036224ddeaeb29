/*
 * Static helpers that read Android string resources from inside a composition. Each passes the
 * current Composer through and 0 as the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

// Compose string resources (stringResource, its formatted form, pluralStringResource).
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /**
     * The entries of args fill the resource's format specifiers in order.
     */
    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /**
     * count only picks the plural form. It is not passed as a format argument.
     */
    public static String pluralResource(int id, int count, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, composer, 0);
    }
}
