package unnamed;

// A cron weekday (Sunday = 0) by its short name, for the library schedule's preview (kind 28).
public final class DayNameLambda implements Action {
    public final byte kind;

    public DayNameLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object day) {
        return StringFormatter.labels.get((Integer) day);
    }
}
