package unnamed;

// Labels a schedule mode for the mode chooser: the simple label for Simple, the advanced one otherwise.
public final class LabelMapper implements Action {
    public final String simpleLabel;
    public final String advancedLabel;
    public final byte kind;

    public LabelMapper(String simpleLabel, String advancedLabel, byte kind) {
        this.simpleLabel = simpleLabel;
        this.advancedLabel = advancedLabel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object mode) {
        return mode == ScheduleMode.Simple ? simpleLabel : advancedLabel;
    }
}
