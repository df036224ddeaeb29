/*
 * Keeps a set of registered module names and appends each new name to libraryInfo once.
 * Synchronization keeps the set and the string in step.
 */
package unnamed;

import java.util.HashSet;

public abstract class MediaLibraryInfo {
    public static final HashSet modules = new HashSet();
    public static String libraryInfo = "media3.common";

    public static synchronized void registerModule(String name) {
        if (modules.add(name)) {
            libraryInfo += ", " + name;
        }
    }
}
