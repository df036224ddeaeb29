/*
 * Exposes the view configuration, haptic feedback and hosting Android View composition locals as
 * static fields, so callers read all three through one class.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

// Compose UI composition locals (LocalViewConfiguration, LocalHapticFeedback, LocalView) under renamed names.
public final class Locals {
    public static final ProvidableCompositionLocal<ViewConfiguration> viewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
    public static final ProvidableCompositionLocal<HapticFeedback> hapticFeedback = CompositionLocalsKt.getLocalHapticFeedback();
    /**
     * VIEW comes from the Android-specific locals, while the other two come from the shared UI
     * locals.
     */
    public static final ProvidableCompositionLocal<View> VIEW = AndroidCompositionLocals_androidKt.getLocalView();
}
