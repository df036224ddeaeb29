/*
 * A Compose slot callback whose kind picks one of seven parameterless composables to draw. invoke
 * gets the Composer and a changed bitmask, and each branch either renders its composable or has
 * the composer skip over the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * SettingsLabelRenderer's kinds 12-18, moved out unchanged: seven slots that each draw one composable called with no
 * argument but the composer (BadgeContent, ChipContent, MarkerContent, IndicatorContent, SymbolContent,
 * SealedMarkers.render, GlyphContent), none of which is in the tree, and which nothing in the tree names otherwise.
 */
public final class SettingsGlyphRenderer implements Callback2 {
    public final byte kind;

    public SettingsGlyphRenderer(byte kind) {
        this.kind = kind;
    }

    @Override public final Object invoke(Object scopeArg, Object changedArg) {
        Composer scope = (Composer) scopeArg;
        Unit unit = Unit.INSTANCE;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 12:
                // The low two bits of changed equal 2 when the caller reports nothing changed.
                // shouldExecute weighs that together with bit 0 to decide whether to draw; for
                // example, changed 1 asks to draw, while changed 2 lets the composer skip.
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                   BadgeContent.render(null, scope, 0);
                } else {
                    // Skipping still has to move the composer past this group, so that its
                    // position stays in step with the composition.
                    scope.skipToGroupEnd();
                }

                return unit;
            case 13:
               if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  ChipContent.render(null, scope, 0);
               }else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 14:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  MarkerContent.render(null, scope, 0);
                }else {
                    scope.skipToGroupEnd();
                }
                return unit;
            case 15:
               if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  IndicatorContent.render(null, scope, 0);
               }else {
                   scope.skipToGroupEnd();
               }
               return unit;
            case 16:
               if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  SymbolContent.render(null, scope, 0);
               }else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 17:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  SealedMarkers.render(null, scope, 0);
               }else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 18:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  GlyphContent.render(null, scope, 0);
               }else {
                   scope.skipToGroupEnd();
               }
                return unit;
            // A kind outside 12 to 18 draws nothing and leaves the composer untouched.
            default:
                return unit;
        }
    }
}
