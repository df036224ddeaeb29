/*
 * A singleton empty event of the library screen; with no equals override, instances compare by
 * identity.
 */
package unnamed;

// The empty library screen event.
public final class NoneEvent implements MetaEvent {
    public static final NoneEvent INSTANCE = new NoneEvent();

    private NoneEvent() {
    }

    @Override
    public String toString() {
        return "NoneEvent";
    }
}
