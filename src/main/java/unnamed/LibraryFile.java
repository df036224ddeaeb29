/*
 * Immutable record of one library file, built through a presence-mask constructor and compared
 * field by field. equals, hashCode and toString all cover the same five fields, so instances that
 * are equal also hash alike.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LibraryFile {
    public static final LibraryFileCompanion Companion = new LibraryFileCompanion();
    public final long addedAt;
    public final String fileType;
    public final String ino;
    public final TrackMetadata metadata;
    public final long updatedAt;

    // Each bit of the mask marks a field that was present; missing fields take their defaults.
    public LibraryFile(int mask, String ino, TrackMetadata metadata, long addedAt, long updatedAt, String fileType) {
        // Bits: 1 ino, 2 metadata, 4 addedAt, 8 updatedAt, 16 fileType. Example: mask 5 (1 | 4)
        // keeps ino and addedAt, and gives a new TrackMetadata, updatedAt 0 and an empty fileType.
        if ((mask & 1) == 0) {
            this.ino = "";
        } else {
            this.ino = ino;
        }

        if ((mask & 2) == 0) {
            this.metadata = new TrackMetadata();
        } else {
            this.metadata = metadata;
        }

        if ((mask & 4) == 0) {
            this.addedAt = 0L;
        } else {
            this.addedAt = addedAt;
        }

        if ((mask & 8) == 0) {
            this.updatedAt = 0L;
        } else {
            this.updatedAt = updatedAt;
        }

        if ((mask & 16) == 0) {
            this.fileType = "";
        } else {
            this.fileType = fileType;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LibraryFile)) return false;

        LibraryFile that = (LibraryFile) other;

        // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal; the
        // timestamps compare by value.
        if (!Intrinsics.areEqual(this.ino, that.ino)) return false;
        if (!Intrinsics.areEqual(this.metadata, that.metadata)) return false;
        if (this.addedAt != that.addedAt) return false;
        if (this.updatedAt != that.updatedAt) return false;
        if (!Intrinsics.areEqual(this.fileType, that.fileType)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // (metadata hash + 31 * ino hash) * 31 is passed with each timestamp through
        // StringFormat.mixLong, and fileType's hash is added last without a further multiply.
        int result = ino.hashCode() * 31;

        int mixed = StringFormat.mixLong(StringFormat.mixLong((metadata.hashCode() + result) * 31, 31, addedAt), 31, updatedAt);

        return fileType.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LibraryFile(ino=");
        builder.append(ino);
        builder.append(", metadata=");
        builder.append(metadata);
        builder.append(", addedAt=");
        builder.append(addedAt);
        // StringFormat.appendLong is given the label before the value and the ", fileType=" label
        // after it; appendAndBuild then adds fileType and the closing parenthesis.
        StringFormat.appendLong(builder, ", updatedAt=", updatedAt, ", fileType=");
        return StringBuilders.appendAndBuild(builder, fileType, ")");
    }
}
