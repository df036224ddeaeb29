/*
 * Wraps a map of errors as a value whose equality, hash and text all come from the map, so two
 * wrappers with equal entries are equal.
 */
package unnamed;

import java.util.Map;

// The validation errors of the library edit form, by field.
public final class FolderMap {
    public final Map map;

    public FolderMap(Map map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof FolderMap && map.equals(((FolderMap) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return "FolderMap(map=" + map + ")";
    }
}
