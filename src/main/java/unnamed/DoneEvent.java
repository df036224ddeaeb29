/*
 * A field-less ServerEvent kept as one shared instance that the private constructor cannot
 * duplicate.
 */
package unnamed;

// The sign-in message was shown.
public final class DoneEvent implements ServerEvent {
    public static final DoneEvent INSTANCE = new DoneEvent();

    private DoneEvent() {
    }

    @Override
    public String toString() {
        return "DoneEvent";
    }
}
