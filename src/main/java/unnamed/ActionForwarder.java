package unnamed;

// Hands an edit of the library form's scan schedule to the form's action handler as its action, by kind: 17 the
// schedule switched on or off, 18 the hour typed, 19 the minute typed, 20 the mode picked, 21 the cron expression typed.
public final class ActionForwarder implements Action {
    public final Action onAction;
    public final byte kind;

    public ActionForwarder(Action onAction, byte kind) {
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 17:
                return onAction.invoke(new ToggleRequest((Boolean) value));
            case 18:
                return onAction.invoke(new SetHourRequest((String) value));
            case 19:
                return onAction.invoke(new SetMinuteRequest((String) value));
            case 20:
                return onAction.invoke(new ToggleFlagRequest((ScheduleMode) value));
            default:
                return onAction.invoke(new ToggleSomethingRequest((String) value));
        }
    }
}
