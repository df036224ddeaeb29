/*
 * Two-argument Compose content lambda that draws a surface card. The byte tag picks a
 * title-content card (tag 0) or a body-content card (any other tag). Each call gets the Composer
 * and an int of change flags, and remembers one ComposerRef per composition slot built around the
 * shared MutableState. It passes that ref, an inner lambda built from the stored title and the
 * swipe-to-dismiss flag to UiHelpers.surfaceCard.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ContentLambda implements Callback2 {
    public final boolean $enableSwipeToDismiss;
    public final MutableState $hazeState;
    public final String $title;
    public final byte $switch;

    public ContentLambda(boolean z, MutableState mutableValueT0, String str, byte b) {
        this.$switch = b;
        this.$enableSwipeToDismiss = z;
        this.$hazeState = mutableValueT0;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$switch;
        Unit unit = Unit.INSTANCE;
        // Compose's empty sentinel; a remembered value identical to it means the slot has never
        // been filled.
        Object obj3 = Composer.Companion.getEmpty();
        boolean z = false;
        String str = this.$title;
        MutableState mutableValueT0 = this.$hazeState;
        switch (b) {
            case 0:
                Composer composerScope = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // When the low two flag bits equal 2 the first argument is false, so the composer
                // may skip the body. For example, flags 2 give (false, 0), and if it skips,
                // skipToGroupEnd keeps the slot table in step.
                if (composerScope.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    Object objRememberedValue = composerScope.rememberedValue();
                    if (objRememberedValue == obj3) {
                        // Created only on first composition and stored with updateRememberedValue,
                        // so recompositions reuse the same callback instance instead of allocating
                        // a new one.
                        objRememberedValue = new ComposerRefImpl(mutableValueT0, (byte) 21);
                        composerScope.updateRememberedValue(objRememberedValue);
                    }
                    UiHelpers.surfaceCard(1572870, 58, (ComposerRef) objRememberedValue, ComposableLambdas.composableLambda(-1821008378, new TitleContent(str, (byte) 14), composerScope), composerScope, null, null, null, this.$enableSwipeToDismiss);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composerScope2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composerScope2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    Object objRememberedValue2 = composerScope2.rememberedValue();
                    if (objRememberedValue2 == obj3) {
                        // Same caching as the tag 0 branch, but with ComposerRefImpl2 and tag 8.
                        objRememberedValue2 = new ComposerRefImpl2(mutableValueT0, (byte) 8);
                        composerScope2.updateRememberedValue(objRememberedValue2);
                    }
                    UiHelpers.surfaceCard(1572870, 58, (ComposerRef) objRememberedValue2, ComposableLambdas.composableLambda(174558520, new BodyContent(str, (byte) 22), composerScope2), composerScope2, null, null, null, this.$enableSwipeToDismiss);
                } else {
                    composerScope2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
