/*
 * Immutable value describing how a task is shown: its kind, a required status label, and optional
 * counts and elapsed labels. equals, hashCode and toString are all based on these values.
 */
package unnamed;

public final class TaskPresentation {

    public final TaskKind kind;

    public final int statusLabel;

    /**
     * Null means no counts label, and equals, hashCode and toString all accept null here.
     */
    public final Integer countsLabel;

    public final Integer elapsedLabel;

    public TaskPresentation(TaskKind kind, int statusLabel, Integer countsLabel, Integer elapsedLabel) {
        this.kind = kind;
        this.statusLabel = statusLabel;
        this.countsLabel = countsLabel;
        this.elapsedLabel = elapsedLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // kind is compared with ==, statusLabel as a plain int, and the two optional labels
        // through Equality.areEqual.
        if (obj instanceof TaskPresentation) {
            TaskPresentation taskPresentation = (TaskPresentation) obj;
            if (this.kind == taskPresentation.kind && this.statusLabel == taskPresentation.statusLabel && Equality.areEqual(this.countsLabel, taskPresentation.countsLabel) && Equality.areEqual(this.elapsedLabel, taskPresentation.elapsedLabel)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The kind hash times 31 is combined with statusLabel through ChipTypeSpecs.combineHash.
        // Each optional label then adds its own hash, with a multiply by 31 between the steps.
        int combinedHash = ChipTypeSpecs.combineHash(this.statusLabel, this.kind.hashCode() * 31, 31);
        Integer counts = this.countsLabel;
        // A null label contributes 0, so a null label and the Integer 0 hash the same while still
        // differing under equals.
        int partialHash = (combinedHash + (counts == null ? 0 : counts.hashCode())) * 31;
        Integer elapsed = this.elapsedLabel;
        return partialHash + (elapsed != null ? elapsed.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null labels print as "null" because StringBuilder.append writes them that way.
        TaskKind taskKind = this.kind;
        int status = this.statusLabel;
        Integer counts = this.countsLabel;
        Integer elapsed = this.elapsedLabel;
        StringBuilder sb = new StringBuilder("TaskPresentation(kind=");
        sb.append(taskKind);
        sb.append(", statusLabel=");
        sb.append(status);
        sb.append(", countsLabel=");
        sb.append(counts);
        sb.append(", elapsedLabel=");
        sb.append(elapsed);
        sb.append(")");
        return sb.toString();
    }
}
