/*
 * Draws the date-range picker's title inside a restartable composable group. It uses the localized
 * string, the title style from the type scale and the secondary text colour from the palette, on a
 * full-width padded modifier. When Compose skips the body, the previous output stays in place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The date-range picker's "Select dates" title (EditActionComposable case 15), moved out of DateRangePickers (left out),
// where it stood as selectDatesTitle.
public final class HeaderComposables {
    private HeaderComposables() {
    }

    public static final void SelectDatesHeader(int changed, Composer composer) {
        composer.startRestartGroup(273096960);
        // The body runs when changed is nonzero; otherwise the composer decides from bit 0 whether
        // to skip to the group end.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            String title = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.select_dates, composer);
            TextStyle style = ((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).titleStyle;
            long color = ((Palette) composer.consume(PaletteLocals.localPalette)).secondaryText;
            TextComposables.text(title,
                    ModifierHelpers.paddingSides(SizeModifiers.fillMaxWidth, 24.0F, 12.0F, 24.0F, 0.0F, 8), color, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Registers the re-run for recomposition: the lambda calls this function again with
            // bit 0 of changed set, so the restarted call is not skipped.
            restartScope.updateScope((Function2<Composer, Integer, Unit>) (c, flags) -> { SelectDatesHeader(changed | 1, c); return Unit.INSTANCE; });
        }
    }
}
