/*
 * Holds one shared Registry instance and a static, mutable int counter.
 */
package unnamed;

public final class Registry {
    public static final Registry INSTANCE = new Registry();

    public static int counter;
}
