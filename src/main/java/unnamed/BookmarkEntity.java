/*
 * Immutable bookmark record holding an entry id, the library item it belongs to, a title and two
 * long time values, with value-based equality, hashing and a readable string form. equals,
 * hashCode and toString all use the same five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkEntity {
    public final String entryId;
    public final String libraryItemId;
    public final String title;
    public final long time;
    public final long createdAt;

    public BookmarkEntity(String entryId, String libraryItemId, String title, long time, long createdAt) {
        // Calling getClass on libraryItemId and title throws NullPointerException at construction
        // if either is null; entryId is not checked here.
        libraryItemId.getClass();
        title.getClass();
        this.entryId = entryId;
        this.libraryItemId = libraryItemId;
        this.title = title;
        this.time = time;
        this.createdAt = createdAt;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkEntity)) {
            return false;
        }
        BookmarkEntity bookmarkEntity = (BookmarkEntity) other;
        return this.entryId.equals(bookmarkEntity.entryId) && Intrinsics.areEqual(this.libraryItemId, bookmarkEntity.libraryItemId) && Intrinsics.areEqual(this.title, bookmarkEntity.title) && this.time == bookmarkEntity.time && this.createdAt == bookmarkEntity.createdAt;
    }

    public int hashCode() {
        // Folds entryId, libraryItemId, title and time through the combine helpers with a
        // multiplier of 31, then adds createdAt's hash, so it covers the same fields that equals
        // compares.
        return Long.hashCode(this.createdAt) + LongHash.combine(HashUtil.combine(HashUtil.combine(this.entryId.hashCode() * 31, 31, this.libraryItemId), 31, this.title), 31, this.time);
    }

    public String toString() {
        String id = this.entryId;
        String itemId = this.libraryItemId;
        String name = this.title;
        long position = this.time;
        long created = this.createdAt;
        StringBuilder builder = ConcatUtils.startBuilder("BookmarkEntity(id=", id, ", libraryItemId=", itemId, ", title=");
        builder.append(name);
        builder.append(", time=");
        builder.append(position);
        builder.append(", createdAt=");
        builder.append(created);
        builder.append(")");
        return builder.toString();
    }
}
