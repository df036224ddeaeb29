/*
 * Holds one ready-to-render schedule row: display strings already formatted, a fire status and the
 * editor details. It is immutable and compares by value over all ten fields, with hashCode over
 * the same fields so equal items also hash alike.
 */
package unnamed;

import java.util.Objects;

// One schedule row of the schedule screen, its texts ready to show, and the details for its editor.
public final class ScheduleUiItem {
    public final String id;
    public final String title;
    public final String detail;
    public final String partsText;
    public final FireStatus status;
    public final String lastFiredText;
    public final String runCount;
    public final String start;
    public final String end;
    public final ScheduleDetails details;

    public ScheduleUiItem(String id, String title, String detail, String partsText, FireStatus status,
            String lastFiredText, String runCount, String start, String end, ScheduleDetails details) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.partsText = partsText;
        this.status = status;
        this.lastFiredText = lastFiredText;
        this.runCount = runCount;
        this.start = start;
        this.end = end;
        this.details = details;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScheduleUiItem)) {
            return false;
        }
        ScheduleUiItem o = (ScheduleUiItem) other;
        // Strings and details go through null-safe Objects.equals, while status is compared by
        // reference, so two items match only when they hold the same FireStatus instance.
        return Objects.equals(id, o.id) && Objects.equals(title, o.title) && Objects.equals(detail, o.detail)
                && Objects.equals(partsText, o.partsText) && status == o.status
                && Objects.equals(lastFiredText, o.lastFiredText) && Objects.equals(runCount, o.runCount)
                && Objects.equals(start, o.start) && Objects.equals(end, o.end) && Objects.equals(details, o.details);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields in order, so equal items produce equal hashes.
        return Objects.hash(id, title, detail, partsText, status, lastFiredText, runCount, start, end, details);
    }
}
