package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.WeakHashMap;

// The window insets as the logs' search field reads them through this renamed holder: the keyboard's visibility
// (foundation's WindowInsets.isImeVisible); VIEW_MAP is the holders by view, which it only names.
public final class WindowInsetsHolder {
    public static final WeakHashMap VIEW_MAP = new WeakHashMap();
    public final Insets ime;

    public WindowInsetsHolder(boolean imeVisible) {
        this.ime = new Insets(imeVisible);
    }

    public static final class Insets {
        public final State visibleState;

        Insets(boolean visible) {
            this.visibleState = SnapshotStateKt.mutableStateOf(visible, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
