package unnamed;

/** The scan schedule of the library form: on/off, Simple (built from an interval) or Advanced (a cron expression typed in). */
public final class ScheduleConfig extends SectionState {
    public final boolean enabled;
    public final ScheduleMode mode;
    public final SimpleSchedule simpleConfig;
    public final String customCron;

    public ScheduleConfig(boolean enabled, ScheduleMode mode, SimpleSchedule simpleConfig, String customCron) {
        super(simpleConfig);
        this.enabled = enabled;
        this.mode = mode;
        this.simpleConfig = simpleConfig;
        this.customCron = customCron;
    }

    // Each set bit of $default takes the default: off, Simple, daily at 00:00, "".
    public ScheduleConfig(SimpleSchedule simpleConfig, String customCron, int $default) {
        this(false, ScheduleMode.Simple, ($default & 4) != 0 ? new SimpleSchedule() : simpleConfig, ($default & 8) != 0 ? "" : customCron);
    }

    /** The problem with the typed expression, or null when there is none (Simple mode never has one). */
    public final String cronExpression() {
        if (this.mode != ScheduleMode.Advanced) {
            return null;
        }
        String cron = this.customCron == null ? "" : this.customCron.trim();
        if (cron.isEmpty()) {
            return "Enter a five-field cron expression.";
        }
        return cron.split("\\s+").length == 5 ? null : "Invalid cron expression.";
    }

    /** The cron expression to save, or null when the schedule is off or has none. */
    public final String cronName() {
        if (!this.enabled) {
            return null;
        }
        if (this.mode == ScheduleMode.Advanced) {
            return cronExpression() == null ? this.customCron.trim() : null;
        }
        return this.simpleConfig == null ? null : this.simpleConfig.buildExpression();
    }
}
