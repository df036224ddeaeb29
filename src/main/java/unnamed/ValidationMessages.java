package unnamed;

// The message of a scan schedule's validation failure (the words of ScheduleConfig.cronExpression); another failure
// by its name.
public final class ValidationMessages {
    private ValidationMessages() {
    }

    public static String message(ValidationError error) {
        switch (error) {
            case SCHEDULE_REQUIRED:
                return "Enter a five-field cron expression.";
            case SCHEDULE_INVALID:
                return "Invalid cron expression.";
            default:
                return error.name();
        }
    }
}
