package unnamed;

// A weekday chip of the schedule editor: the cron day number (0 = Sunday) and its label.
public final class WeekdayOption {
    public final Integer day;
    public final int labelRes;

    public WeekdayOption(Integer day, int labelRes) {
        this.day = day;
        this.labelRes = labelRes;
    }
}
