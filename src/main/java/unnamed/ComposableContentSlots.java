/*
 * Picks one of four composable bodies by the instance's kind and feeds each the text it holds:
 * kind 5 draws a message, and kinds 9 to 11 fill a bottom bar whose content lambda is built around
 * the same text. Any other kind draws nothing and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * ComposableContentLambda's kinds 5 and 9-11, moved out unchanged: an animated message (MessageComposables.message)
 * and three bottom-bar slots (BottomBars.bottomBar over StringContentLambda kinds 26 and 28 and a HeaderContentLambda
 * of a text), whose composables are not in the tree and which nothing in the tree builds.
 */
public final class ComposableContentSlots implements ComposableAction {
    public final byte kind;
    public final String text;

    /**
     * The kind is fixed for the instance and picks the branch in invoke; the name becomes the text
     * that every branch shows or hands on.
     */
    public ComposableContentSlots(String name, byte kind) {
        this.kind = kind;
        this.text = name;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte k = this.kind;
        String str = this.text;
        Unit unit = Unit.INSTANCE;
        // Each branch casts the three arguments to its scope, the Composer and the changed flags.
        switch (k) {
            case 5:
                VisibilityScope AnimatedVisibility = (VisibilityScope) arg0;
                Composer composer6 = (Composer) arg1;
                int changed6 = (Integer) arg2;
                // Draws the message only when the changed flags do not mark the call as skippable;
                // otherwise skipToGroupEnd keeps the composer's group position in step.
                if (composer6.shouldExecute((changed6 & 17) != 16, changed6 & 1)) {
                    MessageComposables.message(null, str, 3, true, composer6, 3456, 1);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 9:
                BottomBarScope BottomAppBar = (BottomBarScope) arg0;
                Composer composer10 = (Composer) arg1;
                int intValue = (Integer) arg2;
                // Only the scope argument's bits (mask 14) of the incoming flags are passed on;
                // the rest of the flags are fixed.
                BottomBars.bottomBar(BottomAppBar, null, 0.0f, null, 0L, 0L, ComposeUtils.composableLambda(-1910386108, new StringContentLambda(str, (byte) 28), composer10), composer10, (intValue & 14) | 805306368);
                return unit;
            case 10:
                BottomBarScope BottomAppBar2 = (BottomBarScope) arg0;
                Composer composer11 = (Composer) arg1;
                int intValue2 = (Integer) arg2;
                BottomBars.bottomBar(BottomAppBar2, null, 0.0f, null, 0L, 0L, ComposeUtils.composableLambda(-1506727905, new HeaderContentLambda(str, (byte) 1), composer11), composer11, (intValue2 & 14) | 805306368);
                return unit;
            case 11:
                BottomBarScope BottomAppBar3 = (BottomBarScope) arg0;
                Composer composer12 = (Composer) arg1;
                int intValue3 = (Integer) arg2;
                BottomBars.bottomBar(BottomAppBar3, null, 0.0f, null, 0L, 0L, ComposeUtils.composableLambda(-1270963205, new StringContentLambda(str, (byte) 26), composer12), composer12, (intValue3 & 14) | 805306368);
                return unit;
            default:
                return unit;
        }
    }
}
