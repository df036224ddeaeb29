/*
 * Holds the schedule screen's state: a status of any type, two summaries and the item list.
 * Instances are immutable, and changes go through copy, which builds a new state. equals, hashCode
 * and toString all cover the same four fields, so states compare by value.
 */
package unnamed;

import java.util.List;

// ScheduleScreenState: UI state/event holding its fields (equal by value).
public final class ScheduleScreenState {
    public final Object status;
    public final ScheduleSummary summary;
    public final ScheduleSummary headerSummary;
    public final List items;

    public ScheduleScreenState(Object status, ScheduleSummary summary, ScheduleSummary headerSummary, List items) {
        this.status = status;
        this.summary = summary;
        this.headerSummary = headerSummary;
        this.items = items;
    }

    // Null arguments keep the old value.
    public static ScheduleScreenState copy(ScheduleScreenState s, Object status, ScheduleSummary summary, ScheduleSummary headerSummary, List items, int mask) {
        // Each null argument falls back to the field of s, so copy cannot set a field to null; for
        // example copy(s, null, null, null, list, 0) changes only items.
        return new ScheduleScreenState(status != null ? status : s.status, summary != null ? summary : s.summary,
                headerSummary != null ? headerSummary : s.headerSummary, items != null ? items : s.items);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleScreenState)) {
            return false;
        }
        ScheduleScreenState o = (ScheduleScreenState) other;
        // Objects.equals treats two nulls as equal, so a state whose status is null still compares
        // without failing.
        return java.util.Objects.equals(status, o.status) && java.util.Objects.equals(summary, o.summary) && java.util.Objects.equals(headerSummary, o.headerSummary) && java.util.Objects.equals(items, o.items);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(status, summary, headerSummary, items);
    }

    @Override
    public String toString() {
        return "ScheduleScreenState(status=" + status + ", summary=" + summary + ", headerSummary=" + headerSummary + ", items=" + items + ")";
    }
}
