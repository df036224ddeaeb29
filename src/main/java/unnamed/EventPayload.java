package unnamed;

/** An event that carries a pair of ints. */
public final class EventPayload implements Event {
    public final EventPair pair;

    public EventPayload(EventPair pair) {
        this.pair = pair;
    }
}
