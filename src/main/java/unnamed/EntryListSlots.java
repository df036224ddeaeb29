/*
 * Fills a LazyListScope for the item editor according to kind. Kind 0 passes h73.j0 a
 * ScheduleItemContent of kind 2 and then EditItemSingletons.trailingItem. Kind 1 passes h73.j0 a
 * ScheduleItemContent of kind 1, then passes q2.k0 the entries of settings together with their key
 * and row builders. Every composable captures the settings and callback given at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import kotlin.Unit;

// PodcastSettingsBuilder's kinds 0 and 1, moved out unchanged: lists of the item editor whose rows (ScheduleItemContent
// kinds 1 and 2, EntryItemContent), entries and trailing item are not in the tree, and which nothing builds.
public final class EntryListSlots implements pf2 {
    /**
     * Picks the branch in b; any kind other than 0 and 1 returns Unit without touching the scope.
     */
    public final byte kind;
    public final EditItemUiState settings;
    public final pf2 callback;

    public EntryListSlots(EditItemUiState settings, pf2 callback, byte kind) {
        this.kind = kind;
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final Object b(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        pf2 onChange = this.callback;
        EditItemUiState state = this.settings;
        switch (b) {
            case 0: {
                LazyListScope q = (LazyListScope) obj;
                // getClass throws NullPointerException on a null scope before any call is made on
                // it.
                q.getClass();
                ScheduleItemContent saveFunc = new ScheduleItemContent(state, onChange, (byte) 2);
                h73.j0(q, null, new ComposableLambdaImpl(-353113703, true, saveFunc), 3);
                h73.j0(q, null, EditItemSingletons.trailingItem, 3);
                return unit;
            }
            case 1: {
                LazyListScope q2 = (LazyListScope) obj;
                q2.getClass();
                ScheduleItemContent nextFunc = new ScheduleItemContent(state, onChange, (byte) 1);
                h73.j0(q2, null, new ComposableLambdaImpl(-1130431084, true, nextFunc), 3);
                List list = state.entries;
                KeySelector keySelector = new KeySelector((byte) 27);
                // The count is the size of the entries at this call, and SwitchCallback,
                // ListItemAccessor and EntryItemContent all get that same list.
                int size = list.size();
                SwitchCallback switchCallback = new SwitchCallback(keySelector, list, (byte) 13);
                ListItemAccessor listItemAccessor = new ListItemAccessor(list, (byte) 9);
                EntryItemContent itemContent = new EntryItemContent(list, (byte) 1);
                q2.k0(size, switchCallback, listItemAccessor, new ComposableLambdaImpl(802480018, true, itemContent));
                return unit;
            }
            default:
                return unit;
        }
    }
}
