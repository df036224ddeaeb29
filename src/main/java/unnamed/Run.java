package unnamed;

// Sets the auto-backup schedule to this cron expression (the backups screen; empty turns it off).
public final class Run implements BackupAction {
    public final String cronExpression;

    public Run(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Run && java.util.Objects.equals(this.cronExpression, ((Run) obj).cronExpression));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(cronExpression);
    }

    @Override
    public String toString() {
        return "Run(cronExpression=" + this.cronExpression + ")";
    }
}
