package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

// Compiled-Compose shortcuts under a renamed holder: the node's composite key hash, a string in a replace group.
public final class ComposeShortcuts {
    private ComposeShortcuts() {
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applier) {
        ComposeBridgeH.updaterSet(composer, hash, setter);
    }

    public static String replaceGroupString(Composer composer, int key, int resId, Composer resources, boolean unused) {
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(resId, resources, 0);
        composer.endReplaceGroup();
        return value;
    }
}
