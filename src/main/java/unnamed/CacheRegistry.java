/*
 * Provides a process-wide logger and an untyped ConcurrentHashMap as static members; being
 * abstract, the class itself cannot be instantiated.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public abstract class CacheRegistry {

    public static final Logger log = Logger.getLogger(CacheRegistry.class.getName());

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();


}
