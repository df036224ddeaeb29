/*
 * A row of the event list made of a time and a title. Two matches are equal when both fields are,
 * nulls included, so they compare by value in lists and sets.
 */
package unnamed;

// A server event that the event list search can match: its time and title.
public final class EventMatch implements EventItem {
    public final Comparable time;
    public final String title;

    public EventMatch(Comparable time, String title) {
        this.time = time;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventMatch)) {
            return false;
        }
        EventMatch other = (EventMatch) obj;
        // time is compared with equals, not compareTo, so two times that sort alike but are not
        // equal stay distinct.
        return java.util.Objects.equals(this.time, other.time)
                && java.util.Objects.equals(this.title, other.title);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(time, title);
    }

    @Override
    public String toString() {
        return "EventMatch(" + "time=" + this.time + ", " + "title=" + this.title + ")";
    }
}
