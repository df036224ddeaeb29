/*
 * Immutable list screen state holding the events shown, the search query and a since bound. Two
 * states are equal field by field, with nulls allowed.
 */
package unnamed;

import java.util.List;

// EventListState: UI state/event holding its fields (equal by value).
public final class EventListState {
    public final List events;
    public final String query;
    /**
     * Typed only as Comparable; equality uses the value's own equals, not compareTo.
     */
    public final Comparable since;

    public EventListState(List events, String query, Comparable since) {
        this.events = events;
        this.query = query;
        this.since = since;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventListState)) {
            return false;
        }
        EventListState o = (EventListState) other;
        return java.util.Objects.equals(events, o.events) && java.util.Objects.equals(query, o.query) && java.util.Objects.equals(since, o.since);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal states hash alike.
        return java.util.Objects.hash(events, query, since);
    }

    @Override
    public String toString() {
        return "EventListState(events=" + events + ", query=" + query + ", since=" + since + ")";
    }
}
