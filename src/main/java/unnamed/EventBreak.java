package unnamed;

// EventBreak: UI state/event holding its fields (equal by value).
public final class EventBreak implements EventItem {

    public EventBreak() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventBreak;
    }

    @Override
    public int hashCode() {
        return EventBreak.class.hashCode();
    }
}
