package unnamed;

// How a podcast's download schedule is edited: simple presets or a raw cron expression.
public enum ScheduleMode {
    Simple, Advanced
}
