package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

// Compose's stringResource(id) under a renamed holder.
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    // the same, under the name ComposableContentLambda reads
    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }
}
