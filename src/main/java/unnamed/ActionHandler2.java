package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Turns one UI value into an event for delegate, with kind choosing the event. data must be the
 * String or Boolean that the branch casts to, or a ClassCastException is thrown.
 */
public final class ActionHandler2 implements Action {
    public final byte kind;
    public final Action delegate;

    public ActionHandler2(Action delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object data) {
        // Kinds 7-14 and 18-20 differ only in the setting tag and the wrapper type. Moving a case
        // changes which setting a control updates.
        switch (kind) {
            case 0:
                // The query text is wrapped twice: first in a TextAction with tag 20, then in a
                // QueryEvent.
                delegate.invoke(new QueryEvent(new ActionDispatcher((String) data, (byte) 20)));
                break;
            case 1:
                delegate.invoke(new ToggleAutoSelect((Boolean) data));
                break;
            case 2:
                delegate.invoke(new SelectionToggled((Boolean) data));
                break;
            case 3:
                delegate.invoke(new UrlChanged((String) data));
                break;
            case 4:
                delegate.invoke(new UsernameChanged((String) data));
                break;
            case 5:
                delegate.invoke(new PasswordChanged((String) data));
                break;
            case 6:
                delegate.invoke(new RememberToggled((Boolean) data));
                break;
            case 7:
                delegate.invoke(new UpdateSetting(new ToggleSetting((byte) 0, (Boolean) data)));
                break;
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
                Object found = null;
                // The first option whose label matches wins. With no match or a null value, the
                // original label is sent as is.
                Iterator iterator = SettingsOptions.primaryOptions.iterator();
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
                delegate.invoke(new UpdateSetting(new ActionDispatcher(label, (byte) 29)));
                break;
            }
            case 17: {
                // Same lookup as kind 16, but over secondaryOptions and sent with tag 28.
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
            case 21:
                delegate.invoke(new ShowFinishedToggled((Boolean) data));
                break;
            case 22: {
                // true selects Downloaded and false selects All. The enum name string is sent, not
                // the constant.
                String filterName = (((Boolean) data).booleanValue() ? DownloadFilterType.Downloaded : DownloadFilterType.All).name();
                delegate.invoke(new FilterEvent(new DownloadFilter(filterName)));
                break;
            }
            case 23:
                delegate.invoke(new GridToggled((Boolean) data));
                break;
            case 24:
                delegate.invoke(new FilterEvent(new AuthorFilter((String) data)));
                break;
            case 25:
                delegate.invoke(new FilterEvent(new SeriesFilter((String) data)));
                break;
            case 26:
                delegate.invoke(new FilterEvent(new NarratorFilter((String) data)));
                break;
            case 27:
                delegate.invoke(new FilterEvent(new GenreFilter((String) data)));
                break;
            case 28: {
                // parseInt throws NumberFormatException on non-numeric text. For example, "3"
                // leads to fromId(3).
                int id = Integer.parseInt((String) data);
                SortOrder order = SortOrderCompanion.fromId(id);
                delegate.invoke(new SortOrderChanged(order));
                break;
            }
            default: {
                // This branch covers kind 29 and every unlisted kind. "25" sends
                // PageSizeChanged(25), while "abc" sends nothing.
                Number number = StringsKt.toIntOrNull((String) data);
                if (number != null) {
                    delegate.invoke(new PageSizeChanged(number.intValue()));
                }
                break;
            }
        }

        // Unit is returned whichever branch ran, including when nothing was sent.
        return Unit.INSTANCE;
    }
}
