/*
 * Shared instances created once when the class loads: one Marker, three ActionHandlers
 * distinguished by bytes 2, 1 and 3, and a Serializer.
 */
package unnamed;

public final class SharedInstances {
    public static final Marker emptyHandler = new Marker((byte) 28);
    public static final ActionHandler firstHandler = new ActionHandler((byte) 2);
    public static final ActionHandler secondHandler = new ActionHandler((byte) 1);
    public static final ActionHandler thirdHandler = new ActionHandler((byte) 3);
    public static final Serializer defaultSerializer = new Serializer();
}
