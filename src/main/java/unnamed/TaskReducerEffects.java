/*
 * Immutable value pairing a TaskModel with three boolean flags. Equality, hashing and toString
 * cover all four fields, so two instances are equal only when the tasks are equal and every flag
 * matches.
 */
package unnamed;

public final class TaskReducerEffects {
    public final TaskModel task;
    public final boolean shouldSynchronize;
    public final boolean shouldNotify;
    public final boolean shouldScheduleExpiry;

    public TaskReducerEffects(TaskModel task, boolean shouldSynchronize, boolean shouldNotify, boolean shouldScheduleExpiry) {
        this.task = task;
        this.shouldSynchronize = shouldSynchronize;
        this.shouldNotify = shouldNotify;
        this.shouldScheduleExpiry = shouldScheduleExpiry;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TaskReducerEffects)) return false;
        TaskReducerEffects effects = (TaskReducerEffects) other;
        // equals is called on this object's task, so task must be non-null; the flags compare with
        // ==.
        return this.task.equals(effects.task) && this.shouldSynchronize == effects.shouldSynchronize && this.shouldNotify == effects.shouldNotify && this.shouldScheduleExpiry == effects.shouldScheduleExpiry;
    }

    @Override
    public int hashCode() {
        // Folds task, then shouldSynchronize and shouldNotify, with multiplier 31 and adds
        // shouldScheduleExpiry's Boolean.hashCode last, covering the same fields equals checks.
        int code = HashUtil.combineBoolean(HashUtil.combineBoolean(this.task.hashCode() * 31, 31, this.shouldSynchronize), 31, this.shouldNotify);
        return Boolean.hashCode(this.shouldScheduleExpiry) + code;
    }

    @Override
    public String toString() {
        return "TaskReducerEffects(task=" + this.task + ", shouldSynchronize=" + this.shouldSynchronize + ", shouldNotify=" + this.shouldNotify + ", shouldScheduleExpiry=" + this.shouldScheduleExpiry + ")";
    }
}
