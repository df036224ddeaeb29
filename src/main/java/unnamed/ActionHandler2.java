/*
 * Turns one raw UI value into a typed event and passes it to the wrapped action, with the byte tag
 * given at construction choosing the event type. Text fields arrive as String and switches as
 * Boolean. Each branch casts data to the type it expects, so a caller sending the wrong type gets
 * a ClassCastException before anything is forwarded. invoke always returns Unit, whatever the
 * branch, so the handler can fill a slot that expects a callback returning Unit.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Kinds 8 to 20, 22, 26 and 28 are moved out unchanged (SettingsEventMappers): their setting setters, option lists and
// filters are not in the tree.
public final class ActionHandler2 implements Action {
    /**
     * Chooses the switch branch in invoke; any value not listed there falls through to the
     * page-size parsing in the default branch.
     */
    public final byte kind;
    public final Action delegate;

    public ActionHandler2(Action delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object data) {
        switch (kind) {
            case 0:
                // The query text is first wrapped in an ActionDispatcher built with tag 20, and
                // only that wrapper goes into the QueryEvent.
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
                // The toggle value travels inside a ToggleSetting made with tag 0, which
                // UpdateSetting then carries.
                delegate.invoke(new UpdateSetting(new ToggleSetting((byte) 0, (Boolean) data)));
                break;
            case 21:
                delegate.invoke(new ShowFinishedToggled((Boolean) data));
                break;
            case 23:
                delegate.invoke(new GridToggled((Boolean) data));
                break;
            case 24:
                delegate.invoke(new FilterEvent(new AuthorFilter((String) data)));
                break;
            case 25:
                delegate.invoke(new FilterEvent(new SeriesFilter((String) data)));
                break;
            case 27:
                delegate.invoke(new FilterEvent(new GenreFilter((String) data)));
                break;
            // Any unlisted kind treats data as a number typed by the user: "25" forwards
            // PageSizeChanged(25), while "", "abc" or a value past the int range such as
            // "99999999999" parse to null and send nothing.
            default: {
                Number number = StringsKt.toIntOrNull((String) data);
                if (number != null) {
                    delegate.invoke(new PageSizeChanged(number.intValue()));
                }
                break;
            }
        }

        // The Unit result is returned even when the default branch dropped the input.
        return Unit.INSTANCE;
    }
}
