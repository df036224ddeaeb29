/*
 * Turns a value typed or picked in the device editor into a DraftChanged event that carries an
 * update function, not the value alone. Applying that function to the current ShareDraft builds a
 * copy in which one field, chosen by kind, is replaced.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The device editor's field callbacks: the draft's name (kind 20), e-mail (21) or availability (22) changed, sent as
// the e-mail screen's DraftChanged.
public final class sq1 implements Function1<Object, Object> {
    private final Function1 onEvent;
    private final byte kind;

    public sq1(Function1 onEvent, byte kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The lambda captures value and kind, but it reads the draft only when the receiver
        // applies it, so it edits whichever draft is current at that moment.
        onEvent.invoke(new DraftChanged((Function1<Object, Object>) draft -> {
            ShareDraft d = (ShareDraft) draft;
            switch (kind) {
                case 20:
                    return new ShareDraft((String) value, d.existingId, d.title, d.visibility, d.users, d.validation, 0);
                case 21:
                    return new ShareDraft(d.id, d.existingId, (String) value, d.visibility, d.users, d.validation, 0);
                // Every kind other than 20 and 21 lands here, so for kind 22 the value must be an
                // AvailabilityOption or the cast fails.
                default:
                    return new ShareDraft(d.id, d.existingId, d.title, (AvailabilityOption) value, d.users, d.validation, 0);
            }
        }));
        return Unit.INSTANCE;
    }
}
