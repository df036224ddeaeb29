/*
 * LazyColumn body that declares a fixed number of items through h73.l0. Each item is rendered by a
 * ComposableLambdaImpl around an f81 that captures the remaining fields.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SettingsSheetContent implements Action {
    public final pw2 yearRange;
    public final sd0 repository;
    public final td0 source;
    public final Long startValue;
    public final Long endValue;
    public final Action onChange;
    public final pd0 option;
    public final e61 ui;
    public final aw5 settings;
    public final w51 content;
    public final List entries;

    public SettingsSheetContent(pw2 yearRange, sd0 repository, td0 source, Long startValue, Long endValue, Action onChange, pd0 option, e61 ui, aw5 settings, w51 content, List entries) {
        this.yearRange = yearRange;
        this.repository = repository;
        this.source = source;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onChange = onChange;
        this.option = option;
        this.ui = ui;
        this.settings = settings;
        this.content = content;
        this.entries = entries;
    }

    @Override
    public Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;

        ps4 heightInDp = q71.a;
        // The count is range.l minus range.k plus one, times 12. For example, k = 5 and l = 7 give
        // 3 * 12 = 36 items, l = k - 1 gives 0, and any smaller l gives a negative count.
        nw2 range = this.yearRange;
        // one item per month of every year in the range
        int height = (range.l - range.k + 1) * 12;

        // yearRange is not captured by f81, so the items receive only the other ten fields.
        f81 modifier = new f81(repository, source, startValue, endValue, onChange, option, ui, settings, content, entries);

        // The ComposableLambdaImpl is built with the key 682334170 and tracking enabled.
        h73.l0(LazyColumn, height, new ComposableLambdaImpl(682334170, true, modifier));

        return Unit.INSTANCE;
    }
}
