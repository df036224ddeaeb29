/*
 * Holds one server-side scheduled task as plain final fields set once by the constructor, with no
 * checks and no equality of its own, so two instances with the same values are still unequal.
 */
package unnamed;

import java.util.List;

/** A scheduled task of the server: what it is, its cron parts and its firing history. */
public final class ScheduleInfo {
    public final String id;
    public final String kind;
    public final String title;
    public final String detail;
    public final List parts;
    /**
     * Boxed, so it may hold null, unlike the primitive lastFailed and runCount.
     */
    public final Long lastFiredAt;
    public final boolean lastFailed;
    public final int runCount;
    public final String start;
    public final String end;
    public final String extra;

    public ScheduleInfo(String id, String kind, String title, String detail, List parts, Long lastFiredAt, boolean lastFailed, int runCount, String start, String end, String extra) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.detail = detail;
        this.parts = parts;
        this.lastFiredAt = lastFiredAt;
        this.lastFailed = lastFailed;
        this.runCount = runCount;
        this.start = start;
        this.end = end;
        this.extra = extra;
    }
}
