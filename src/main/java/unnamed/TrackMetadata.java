/*
 * Holds the file facts of one track, which kotlinx.serialization reads through
 * Companion.serializer. The full constructor takes a presence mask and replaces every element
 * whose bit is clear with an empty string or zero. equals, hashCode and toString then work on all
 * eight fields.
 */
package unnamed;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

// The file facts of an audio track (audioTracks[].metadata); every element is optional.
@Serializable
public final class TrackMetadata {
    public static final Companion Companion = new Companion();
    public final String filename;
    public final String ext;
    public final String path;
    public final String relPath;
    public final long size;
    public final long mtimeMs;
    public final long ctimeMs;
    public final long birthtimeMs;

    /**
     * A mask of 0 clears every bit, so this gives four empty strings and four zero longs.
     */
    public TrackMetadata() {
        this(0, null, null, null, null, 0L, 0L, 0L, 0L);
    }

    // Deserialization constructor: bit i of seen marks element i as present.
    public TrackMetadata(int seen, String filename, String ext, String path, String relPath, long size, long mtimeMs,
                         long ctimeMs, long birthtimeMs) {
        // Bits 0 to 7 follow the declared element order. For example seen = 0x11 (bits 0 and 4)
        // keeps filename and size as passed, sets ext, path and relPath to empty and sets the
        // three times to 0.
        this.filename = (seen & 1) == 0 ? "" : filename;
        this.ext = (seen & 2) == 0 ? "" : ext;
        this.path = (seen & 4) == 0 ? "" : path;
        this.relPath = (seen & 8) == 0 ? "" : relPath;
        this.size = (seen & 0x10) == 0 ? 0L : size;
        this.mtimeMs = (seen & 0x20) == 0 ? 0L : mtimeMs;
        this.ctimeMs = (seen & 0x40) == 0 ? 0L : ctimeMs;
        this.birthtimeMs = (seen & 0x80) == 0 ? 0L : birthtimeMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackMetadata)) {
            return false;
        }
        TrackMetadata o = (TrackMetadata) other;
        // The strings are compared with equals and the longs with ==, and all eight fields must
        // match.
        return filename.equals(o.filename) && ext.equals(o.ext) && path.equals(o.path) && relPath.equals(o.relPath)
                && size == o.size && mtimeMs == o.mtimeMs && ctimeMs == o.ctimeMs && birthtimeMs == o.birthtimeMs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(filename, ext, path, relPath, size, mtimeMs, ctimeMs, birthtimeMs);
    }

    @Override
    public String toString() {
        return "TrackMetadata(filename=" + filename + ", ext=" + ext + ", path=" + path + ", relPath=" + relPath + ", size="
                + size + ", mtimeMs=" + mtimeMs + ", ctimeMs=" + ctimeMs + ", birthtimeMs=" + birthtimeMs + ")";
    }

    public static final class Companion {
        /**
         * Hands out the shared MetadataSerializer instance as this class's serializer.
         */
        public KSerializer serializer() {
            return MetadataSerializer.INSTANCE;
        }
    }
}
