/*
 * Holds the header texts of the schedule screen and compares them by value.
 */
package unnamed;

import java.util.Objects;

// The schedule screen's header: title, active and total counts as text.
public final class ScheduleSummary {
    public final String title;
    public final String active;
    public final String total;

    public ScheduleSummary(String title, String active, String total) {
        this.title = title;
        this.active = active;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when title, active and total all match as strings; hashCode hashes the same
        // three fields, so equal summaries hash alike.
        return other instanceof ScheduleSummary && title.equals(((ScheduleSummary) other).title)
                && active.equals(((ScheduleSummary) other).active) && total.equals(((ScheduleSummary) other).total);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, active, total);
    }
}
