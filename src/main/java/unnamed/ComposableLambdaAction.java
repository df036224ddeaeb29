/*
 * Holds the arguments of one of two date-range rendering calls and replays that call when it is
 * invoked with a Composer and a change mask. The constructor that was used sets the mode. The
 * Options constructor sets mode 0, and invoke then calls ComposeFunctions.renderRange. The other
 * constructor sets mode 1, and invoke calls renderRangeFull. The Object fields first, second,
 * third and locale hold different types in each mode and are cast back in invoke, so each field's
 * type depends on which constructor filled it.
 */
package unnamed;

import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;

public final class ComposableLambdaAction implements Callback2 {
    /**
     * Mode 0 selects the renderRange branch and mode 1 the renderRangeFull branch. Any value other
     * than 0 takes the default branch.
     */
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Action source;
    public final long offset;
    public final Long start;
    public final Object third;
    public final int count;
    public final StateHolder state;
    public final SelectableDates flags;
    public final ThemeSettings settings;
    public final Object locale;

    /**
     * In mode 1, action, flag, lambda and bundle are stored in first, second, third and locale.
     * invoke casts them back to Action, LocalizedResolver, Pipeline and DateFormats.
     */
    public ComposableLambdaAction(Long start, long offset, int count,
            Action source, Action action, LocalizedResolver flag,
            Pipeline lambda, StateHolder state, SelectableDates values,
            ThemeSettings colors, DateFormats bundle, int changed) {
        this.mode = 1;
        this.start = start;
        this.offset = offset;
        this.count = count;
        this.source = source;
        this.first = action;
        this.second = flag;
        this.third = lambda;
        this.state = state;
        this.flags = values;
        this.settings = colors;
        this.locale = bundle;
    }

    /**
     * In mode 0, first holds Options, second the Long date, third the Selection and locale the
     * Locale. count keeps the caller's change bits for the replay.
     */
    public ComposableLambdaAction(Options first, Action source, long offset,
            Long start, Long date, Selection format, StateHolder state,
            SelectableDates flags, ThemeSettings settings, Locale second,
            int count) {
        this.mode = 0;
        this.first = first;
        this.source = source;
        this.offset = offset;
        this.start = start;
        this.second = date;
        this.third = format;
        this.state = state;
        this.flags = flags;
        this.settings = settings;
        this.locale = second;
        this.count = count;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Unit token = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Options options = (Options) first;
                Long initialDate = (Long) second;
                Selection dateFormat = (Selection) third;
                Locale locale = (Locale) this.locale;
                ((Integer) changedArg).getClass();
                // The change mask comes from the stored count with bit 0 set. The incoming
                // changedArg is only checked for being a non-null Integer; its value is not used.
                int newChanged = Actions.combineBits(count | 1);
                ComposeFunctions.renderRange(options, source, offset,
                        start, initialDate, dateFormat, state, flags,
                        settings, locale, composer, newChanged);
                return token;
            }
            default: {
                Action startDate = (Action) first;
                LocalizedResolver endDate = (LocalizedResolver) second;
                Pipeline onDateRangeSelected = (Pipeline) third;
                DateFormats locale = (DateFormats) this.locale;
                ((Integer) changedArg).getClass();
                // This branch passes the constant 1 to combineBits, while count is forwarded as
                // the third argument of renderRangeFull.
                int newChanged = Actions.combineBits(1);
                ComposeFunctions.renderRangeFull(start, offset, count,
                        source, startDate, endDate, onDateRangeSelected,
                        state, flags, settings, locale, composer,
                        newChanged);
                return token;
            }
        }
    }
}
