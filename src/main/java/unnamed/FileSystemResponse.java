/*
 * The serializable shape of a file-system response: a posix flag and a list of directories. The
 * seen-bitmask constructor gives missing fields defaults, true and an empty list. A static array
 * holds each field's serializer, created lazily. equals, hashCode and toString use both fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

@Serializable
public final class FileSystemResponse {
    public static final FileSystemResponseCompanion Companion = new FileSystemResponseCompanion();
    /**
     * Indexed by field. The boolean at index 0 has no entry, and the list serializer at index 1 is
     * built on first access.
     */
    public static final Lazy[] serializers;
    public final boolean posix;
    public final List directories;

    static {
        LazyInitializer initializer = new LazyInitializer((byte) 3);
        // PUBLICATION mode lets threads racing on first access each run the initializer, but all
        // of them then see the one published value.
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    // Bits in seen mark which fields were present; missing ones take their defaults.
    public FileSystemResponse(int seen, boolean posix, List directories) {
        // seen bit 1 marks posix as present and bit 2 marks directories. For example, seen = 2
        // gives posix true whatever was passed and keeps the directories argument.
        this.posix = (seen & 1) == 0 ? true : posix;
        if ((seen & 2) == 0) {
            // seen without bit 2 gives the shared EmptyList instead of the argument, so a missing
            // list is never null here.
            this.directories = EmptyList.INSTANCE;
            return;
        }
        this.directories = directories;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileSystemResponse)) {
            return false;
        } else {
            FileSystemResponse response = (FileSystemResponse) other;
            if (this.posix != response.posix) {
                return false;
            } else if (!Intrinsics.areEqual(this.directories, response.directories)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.posix) * 31;
        // directories is dereferenced directly, so a non-null list is required, as the constructor
        // provides when the bit is absent.
        return this.directories.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FileSystemResponse(posix=" + this.posix + ", directories=" + this.directories + ")";
    }
}
