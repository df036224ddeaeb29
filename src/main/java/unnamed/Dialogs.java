package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

// The app's dialogs (ComposeBridgeC.confirmDialog).
public final class Dialogs {
    private Dialogs() {
    }

    public static void confirmDialog(Object modifier, boolean visible, String title, String text, String confirmLabel,
            Object p0, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed, int mask) {
        ComposeBridgeC.confirmDialog(visible, title, text, confirmLabel, onConfirm, onDismiss, composer, 0);
    }

    // A dialog's or sheet's item: its icon (described by description) and title, tapped for onClick.
    public static void iconItem(Object modifier, String title, String description, int icon, Function0 onClick,
            Composer composer, int changed, int mask) {
        ComposeBridgeC.iconItem(title, description, icon, onClick, composer, 0);
    }
}
