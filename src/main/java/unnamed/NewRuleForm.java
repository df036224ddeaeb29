package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * DispatchTask case 8, moved out unchanged of that R8-merged class (left out): the new notification rule's form, made
 * from the first of the server's events (first: the events, RealTimersPool; second: what takes the form, a
 * NotificationRequest): that event with its default title and body templates, no URL yet, enabled. Nothing is handed
 * on when there is no event.
 */
public final class NewRuleForm implements ComposerRef {
    public final byte opcode;
    public final Object first;
    public final Object second;

    public NewRuleForm(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        List items = EmptyItemList.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        List list = (List) first;
        Action action = (Action) second;
        RealTimersPool realTimersPool = (RealTimersPool) CollectionUtils.firstOrNull(list);
        // Nothing is sent when the list is empty or its first element is null.
        if (realTimersPool != null) {
            // With the fixed masks below, bits 4, 0x10 and 0x20 of 0xcb are clear, so the
            // pool's name, title and message replace these defaults. Bits 8 and 0x40 are
            // set, so the empty list is kept and enabled is true.
            String eventName = (0xff & 4) != 0 ? "onTest" : "onBackupFailed";
            if ((0xff & 8) == 0) {
                items = null;
            }
            String bodyTemplate = "";
            String titleTemplate = (0xff & 0x10) != 0 ? "" : "Backup failed";
            if ((0xff & 0x20) == 0) {
                bodyTemplate = "{{backupName}} failed: {{error}}";
            }
            items.getClass();
            String name = realTimersPool.name;
            String title = realTimersPool.title;
            String message = realTimersPool.message;
            if ((4 & 0xcb) == 0) {
                eventName = name;
            }
            if ((0xcb & 8) == 0) {
                items = null;
            }
            if ((0xcb & 0x10) == 0) {
                titleTemplate = title;
            }
            if ((0xcb & 0x20) == 0) {
                bodyTemplate = message;
            }
            boolean enabled = (0xcb & 0x40) != 0;
            eventName.getClass();
            items.getClass();
            titleTemplate.getClass();
            bodyTemplate.getClass();
            NotificationPayload notificationPayload = new NotificationPayload(null, null, eventName, items, titleTemplate, bodyTemplate, enabled, null);
            Object companion = NotificationRequest.Companion;
            boolean payloadEnabled = notificationPayload.enabled;
            String kind = notificationPayload.kind;
            String id = notificationPayload.id;
            String label = notificationPayload.label;
            String payloadEvent = notificationPayload.eventName;
            List targets = notificationPayload.targets;
            String payloadTitle = notificationPayload.titleTemplate;
            String payloadBody = notificationPayload.bodyTemplate;
            // The request copies every payload field; id, label and kind stay null because
            // the payload was built with nulls for them.
            action.invoke(new NotificationRequest(id, label, payloadEvent, targets, payloadTitle, payloadBody, payloadEnabled, kind));
        }
        return unit;
    }
}
