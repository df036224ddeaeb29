package unnamed;

import androidx.compose.runtime.Composer;

// The loading indicator of a state's label row (BackupStateLambda kind 2): size in dp, in the default style (the
// only one built), shown while loading.
public final class ProgressViews {
    public static final Object defaultStyle = null;

    private ProgressViews() {
    }

    public static void indicator(int size, Object style, Composer composer, boolean loading) {
        StatePanels.indicator(size, loading, composer, 0);
    }
}
