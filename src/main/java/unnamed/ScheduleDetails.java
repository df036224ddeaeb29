/*
 * Plain holder of one scheduled task's details for its sheet. It has no equals, so instances
 * compare by identity.
 */
package unnamed;

import java.util.List;

/** The details of a scheduled task, kept for its detail sheet. */
public final class ScheduleDetails {
    public final String id;
    public final String kind;
    public final String title;
    public final List parts;
    public final String start;
    public final String end;
    public final String detail;
    public final String extra;

    public ScheduleDetails(String id, String kind, String title, List parts, String start, String end, String detail, String extra) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        // Stores the caller's list reference itself, so later changes to that list show here.
        this.parts = parts;
        this.start = start;
        this.end = end;
        this.detail = detail;
        this.extra = extra;
    }
}
