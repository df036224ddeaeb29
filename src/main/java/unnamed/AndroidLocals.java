/*
 * Holds the platform's view, context and configuration composition locals as static fields.
 * LOCAL_VIEW and LOCAL_CONTEXT point to the same objects as localView and localContext, so reading
 * or providing either name reaches the same local.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

// androidx.compose.ui.platform.AndroidCompositionLocals_androidKt locals under renamed names.
public final class AndroidLocals {
    public static final ProvidableCompositionLocal<View> localView = AndroidCompositionLocals_androidKt.getLocalView();
    public static final ProvidableCompositionLocal<View> LOCAL_VIEW = localView;
    public static final ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<Context> LOCAL_CONTEXT = localContext;
    public static final ProvidableCompositionLocal<Configuration> localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
}
