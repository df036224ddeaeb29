/*
 * A library action that carries the folder metadata spec to set, and is compared, hashed and
 * printed by that spec.
 */
package unnamed;

// Library editor action: set the folder metadata precedence spec.
public final class SetMetadataRequest implements LibraryAction {
    public final FolderMetadataSpec spec;

    public SetMetadataRequest(FolderMetadataSpec spec) {
        this.spec = spec;
    }

    @Override
    public boolean equals(Object other) {
        // spec's own methods are called directly, so equals and hashCode need a non-null spec and
        // throw NullPointerException without one.
        return this == other || other instanceof SetMetadataRequest && spec.equals(((SetMetadataRequest) other).spec);
    }

    @Override
    public int hashCode() {
        return spec.hashCode();
    }

    @Override
    public String toString() {
        return "SetMetadataRequest(spec=" + spec + ")";
    }
}
