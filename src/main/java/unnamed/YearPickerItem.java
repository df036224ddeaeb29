/*
 * Renders one cell of a lazy year list. invoke receives the item scope, the item index, a Composer
 * and a change mask. It maps the index to a year by adding the state's yearOffset and emits a year
 * item. The year's selection callback is remembered in the composition and rebuilt only when the
 * action or the year changes. The min and max flags, the selectability from SelectableDates and an
 * accessibility description from a string resource are worked out on every run.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import dev.halim.shelfdroid.R;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;

public final class YearPickerItem implements Function4 {
    public final Pipeline state;
    public final LocalizedResolver locale;
    public final int minYear;
    public final int maxYear;
    public final Action onYearSelected;
    public final SelectableDates formatter;
    public final ThemeSettings colors;

    public YearPickerItem(Pipeline state, LocalizedResolver locale,
            int minYear, int maxYear, Action onYearSelected,
            SelectableDates formatter, ThemeSettings colors) {
        this.state = state;
        this.locale = locale;
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.onYearSelected = onYearSelected;
        this.formatter = formatter;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope lazyItemScope = (LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer composerScope = (Composer) p2;
        int changedArg = ((Number) p3).intValue();
        int dirty = changedArg;
        // If neither the 16 nor the 32 bit is set, the mask says nothing about index, so the
        // Composer is asked. A changed index adds 32 and an unchanged one adds 16. For example,
        // changedArg 0 with an unchanged index gives dirty 16.
        if ((changedArg & 48) == 0) {
            dirty = changedArg | (composerScope.changed(index) ? 32 : 16);
        }
        // Mask 145 covers the values 1, 16 and 128. The body may be skipped only when dirty & 145
        // equals 144, which means 16 and 128 are set and 1 is clear. For example, dirty 16 gives
        // 16, which is not 144, so execution is requested.
        if (!composerScope.shouldExecute((dirty & 145) != 144, dirty & 1)) {
            composerScope.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // yearOffset shifts list positions to years: with yearOffset 1900, index 100 gives 2000.
        int year = this.state.yearOffset + index;
        String formattedYear = DateFormatter.format(year,
                this.locale.pattern,
                7);
        Modifier sizedModifier = ComposeBridgej.size(Modifier.Companion,
                ComposeHelpers.size72,
                ComposeHelpers.size36);
        boolean isMinYear = year == this.minYear;
        boolean isMaxYear = year == this.maxYear;
        Action action = this.onYearSelected;
        // The non-short-circuit | makes both changed calls run every time, which keeps the
        // Composer's stored comparisons in step between runs.
        boolean invalid = composerScope.changed(action) | composerScope.changed(year);
        Object rememberedValue = composerScope.rememberedValue();
        // On the first composition rememberedValue is the empty marker, so a YearSelectAction is
        // created and stored. Later runs reuse it until the action or the year changes.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new YearSelectAction(action, year, (byte) 0);
            composerScope.updateRememberedValue(rememberedValue);
        }
        // The description is the resource string formatted with the formatted year as its only
        // argument. The constant mask 48 is passed to yearItem.
        ComposeFunctions.yearItem(formattedYear, sizedModifier,
                isMinYear, isMaxYear, (ComposerRef) rememberedValue, this.formatter.isSelectableYear(year),
                String.format(DateTimeConverter.stringResource(R.string.m3c_date_picker_navigate_to_year_description, composerScope),
                        Arrays.copyOf(new Object[]{formattedYear}, 1)),
                this.colors, composerScope, 48);
        return Unit.INSTANCE;
    }
}
