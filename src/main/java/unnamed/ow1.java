/*
 * Turns a user name chosen in the picker into a DraftChanged event. That event's function adds or
 * removes the user's id in the draft: the name is looked up in state.users, kind 0 adds and any
 * other kind removes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The device editor's users picker: the user of that name added to (kind 0) or removed from (kind 1) the draft's
// users, by id.
public final class ow1 implements Function1<Object, Object> {
    private final DeviceEditState state;
    private final Function1 onEvent;
    private final byte kind;

    public ow1(DeviceEditState state, Function1 onEvent, byte kind) {
        this.state = state;
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        String id = null;
        // The first user whose name matches wins, so duplicate names resolve to the earliest
        // entry.
        for (Object user : state.users) {
            if (((UserOption) user).name.equals(name)) {
                id = ((UserOption) user).id;
                break;
            }
        }
        // An unknown name sends no event at all.
        if (id == null) {
            return Unit.INSTANCE;
        }
        String userId = id;
        onEvent.invoke(new DraftChanged((Function1<Object, Object>) draft -> {
            ShareDraft d = (ShareDraft) draft;
            List users = new ArrayList<>(d.users);
            // Removing before a possible append keeps ids unique and moves an added id to the end:
            // adding a to [a, b] gives [b, a].
            users.remove(userId);
            if (kind == 0) {
                users.add(userId);
            }
            return new ShareDraft(d.id, d.existingId, d.title, d.visibility, users, d.validation, 0);
        }));
        return Unit.INSTANCE;
    }
}
