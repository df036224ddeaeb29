/*
 * Holds a load status, a list of entries and a log level as one immutable value. The mask
 * constructor fills in defaults, and copyLogs builds a changed copy of an existing state. equals
 * and hashCode use the same three fields, so equal states hash alike.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

// The server logs screen's state: load status, log entries and the chosen log level.
public final class LogsState {
    public final Object status;
    public final List entries;
    public final LogLevel level;

    public LogsState(Object status, List entries, LogLevel level) {
        this.status = status;
        this.entries = entries;
        this.level = level;
    }

    // Set mask bits 1 and 2 give entries and level their defaults.
    public LogsState(Object status, List entries, LogLevel level, int mask) {
        // A field takes its default when its mask bit is set or when the value passed is null. For
        // example, mask 4 with a non-null list keeps that list and sets the level to DEBUG.
        this(status, (mask & 2) != 0 || entries == null ? Collections.emptyList() : entries,
                (mask & 4) != 0 || level == null ? LogLevel.DEBUG : level);
    }

    // Null arguments keep the old value.
    public static LogsState copyLogs(LogsState s, Object status, List entries, LogLevel level, int mask) {
        return new LogsState(status != null ? status : s.status, entries != null ? entries : s.entries,
                level != null ? level : s.level);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogsState)) {
            return false;
        }
        LogsState o = (LogsState) other;
        return Objects.equals(status, o.status) && Objects.equals(entries, o.entries) && Objects.equals(level, o.level);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, entries, level);
    }

    @Override
    public String toString() {
        return "LogsState(status=" + status + ", entries=" + entries + ", level=" + level + ")";
    }
}
