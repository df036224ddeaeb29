/*
 * Exposes the high, medium and low Priority constants as static fields.
 */
package unnamed;

public abstract class TrackPriorities {
    public static final Priority highPriority;
    public static final Priority mediumPriority;
    public static final Priority lowPriority;

    static {
        highPriority = Priority.HIGH;
        mediumPriority = Priority.MEDIUM;
        lowPriority = Priority.LOW;
    }
}
