/*
 * Pairs an owner with a t61 callback made per instance. The static observers set and lock are
 * shared across all instances.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ObserverRegistry {
    public static final LinkedHashSet observers = new LinkedHashSet<>();
    public static final Object lock = new Object();

    public final v33 owner;
    public final Action stateHolder;

    public ObserverRegistry(v33 owner) {
        t61 callback = new t61((byte) 28);
        this.stateHolder = callback;
        this.owner = owner;
    }
}
