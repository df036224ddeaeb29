package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

// Modifier.Companion and the fillMaxWidth / fillMaxSize modifiers under a renamed holder.
public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
    public static final Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
}
