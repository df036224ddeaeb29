/*
 * Gives fixed names to Compose's top, start and center arrangements and holds three login screen
 * button contents as composable lambdas. Each alias field points to the same object as its base
 * constant.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;

// The androidx.compose.foundation.layout.Arrangement values that callers reach through this renamed holder.
public final class Arrangements {
    /**
     * The aliases below copy this reference, so they are identical to it. TOP must be initialized
     * first, which the declaration order ensures.
     */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical top = TOP;
    public static final Arrangement.Vertical verticalDefault = TOP;
    public static final Arrangement.Vertical headerArrangement = TOP;
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal horizontalDefault = START;
    public static final Arrangement.Horizontal rowArrangement = START;
    /**
     * Center works on both axes, so this one value can serve rows or columns.
     */
    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical centeredArrangement = CENTER;

    private Arrangements() {
    }

    // The login screen's buttons' contents.
    public static final ComposableLambda loginButtonContent = ComposableLambdaKt.composableLambdaInstance(-1530226390,
            false, new ButtonLabel(dev.halim.shelfdroid.R.string.login, null));
    /**
     * Passes resource 0 with literal text, unlike the other two, which pass a string resource and
     * null.
     */
    public static final ComposableLambda settingsButtonContent = ComposableLambdaKt.composableLambdaInstance(
            1283340017, false, new ButtonLabel(0, "Open settings"));
    public static final ComposableLambda changeButtonContent = ComposableLambdaKt.composableLambdaInstance(-418372127,
            false, new ButtonLabel(dev.halim.shelfdroid.R.string.use_different_server_or_account, null));
}
