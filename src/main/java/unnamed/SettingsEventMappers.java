/*
 * Turns a raw value from a settings or home-list control into an event for the wrapped delegate,
 * with kind choosing which event is built. The switch kinds wrap a Boolean in a BooleanSetting
 * with a fixed tag, case 15 wraps text in a TextSetting, cases 16 and 17 map a shown label to its
 * stored option value first, and cases 22, 26 and 28 build the download filter, narrator filter
 * and sort-order events. invoke sends at most one event per call and always returns Unit.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// ActionHandler2's kinds 8 to 20, 22, 26 and 28, moved out unchanged: the settings screen's setting setters and
// option lookups, and the home list's downloaded and narrator filters and sort order. The setters (BooleanSetting,
// TextSetting: R8-merged lambdas whose tag picks a setting), the settings' option lists (SettingsOptions) and those
// filters are not in the tree, and nothing makes these handlers.
public final class SettingsEventMappers implements Action {
    /**
     * Fixed at construction and read on every invoke; a kind without a case, such as 21, falls to
     * the default branch and sends nothing.
     */
    public final byte kind;
    public final Action delegate;

    public SettingsEventMappers(Action delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * data must have the type the kind casts it to: Boolean for the switch kinds and 22, String
     * for 15, 16, 17, 26 and 28. Any other type throws ClassCastException before the delegate is
     * called.
     */
    @Override
    public final Object invoke(Object data) {
        switch (kind) {
            case 8:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 21, (Boolean) data)));
                break;
            case 9:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 20, (Boolean) data)));
                break;
            case 10:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 29, (Boolean) data)));
                break;
            case 11:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 23, (Boolean) data)));
                break;
            case 12:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 24, (Boolean) data)));
                break;
            case 13:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 22, (Boolean) data)));
                break;
            case 14:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 27, (Boolean) data)));
                break;
            case 15:
                delegate.invoke(new UpdateSetting(new TextSetting((String) data, (byte) 0)));
                break;
            case 16: {
                // Replaces the chosen label by its option value when one matches.
                String label = (String) data;
                // Stays null when no option's label equals data; the first matching option wins,
                // so a duplicate label later in the list is never used.
                Object found = null;
                Iterator iterator = SettingsOptions.primaryOptions.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Option) next).label, label)) {
                        found = next;
                        break;
                    }
                }
                Option option = (Option) found;
                // With no match, or a match whose value is null, the raw label is sent unchanged.
                // For example, a label absent from the list is passed on as it came.
                if (option != null) {
                    String value = (String) option.value;
                    if (value != null) {
                        label = value;
                    }
                }
                delegate.invoke(new UpdateSetting(new ActionDispatcher(label, (byte) 29)));
                break;
            }
            // The same lookup as case 16, but over secondaryOptions and sent with tag 28 instead
            // of 29.
            case 17: {
                String label = (String) data;
                Object found = null;
                Iterator iterator = SettingsOptions.secondaryOptions.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Option) next).label, label)) {
                        found = next;
                        break;
                    }
                }
                Option option = (Option) found;
                if (option != null) {
                    String value = (String) option.value;
                    if (value != null) {
                        label = value;
                    }
                }
                delegate.invoke(new UpdateSetting(new ActionDispatcher(label, (byte) 28)));
                break;
            }
            case 18:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 25, (Boolean) data)));
                break;
            case 19:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 26, (Boolean) data)));
                break;
            case 20:
                delegate.invoke(new UpdateSetting(new BooleanSetting((byte) 28, (Boolean) data)));
                break;
            case 22: {
                // true gives the name of Downloaded and false gives the name of All; the filter
                // carries that name string, not the enum constant.
                String filterName = (((Boolean) data).booleanValue() ? DownloadFilterType.Downloaded : DownloadFilterType.All).name();
                delegate.invoke(new FilterEvent(new DownloadFilter(filterName)));
                break;
            }
            case 26:
                delegate.invoke(new FilterEvent(new NarratorFilter((String) data)));
                break;
            case 28: {
                // parseInt throws NumberFormatException on empty or non-numeric text, so nothing
                // is sent; for example, "2" is passed to fromId as 2.
                int id = Integer.parseInt((String) data);
                SortOrder order = SortOrderCompanion.fromId(id);
                delegate.invoke(new SortOrderChanged(order));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
