/*
 * Serializable podcast reference identified only by its id, which drives equality, hashing and the
 * Podcast(id=...) text form.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class Podcast2 implements Entity {
    public static final Podcast2Companion Companion = new Podcast2Companion();
    public final String id;

    public Podcast2(String id, int seen1) {
        // Used for deserialization: bit 0 of seen1 records that id was present, and without it the
        // missing-field error is thrown.
        if (1 != (seen1 & 1)) {
            Plugins.throwMissingFieldException(seen1, 1, Podcast2Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Podcast2)) return false;
        Podcast2 podcast2 = (Podcast2) other;
        return PrefKeys.areEqual(this.id, podcast2.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.concat3("Podcast(id=", this.id, ")");
    }

    public Podcast2(String id) {
        // Throws NullPointerException for a null id.
        id.getClass();
        this.id = id;
    }
}
