/*
 * Holds one locally stored library row as six immutable fields and gives it value semantics.
 * equals and hashCode both use all six fields, so two entries built separately with the same
 * values compare equal and hash alike. toString prints every field.
 */
package unnamed;

// A row of LibraryEntity: a library as stored locally (folders as text, flags and order as SQL integers).
public final class LibraryEntry {
    public final String id;
    public final String name;
    public final String folders;
    public final long isBookLibrary;
    public final long displayOrder;
    public final String icon;

    public LibraryEntry(String id, String name, String folders, long isBookLibrary, long displayOrder, String icon) {
        this.id = id;
        this.name = name;
        this.folders = folders;
        this.isBookLibrary = isBookLibrary;
        this.displayOrder = displayOrder;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LibraryEntry)) return false;
        LibraryEntry o = (LibraryEntry) other;
        // The two long fields are compared first, so entries that differ in flag or order return
        // false before any string is compared.
        return isBookLibrary == o.isBookLibrary && displayOrder == o.displayOrder && id.equals(o.id) && name.equals(o.name)
                && folders.equals(o.folders) && icon.equals(o.icon);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, name, folders, isBookLibrary, displayOrder, icon);
    }

    @Override
    public String toString() {
        return "LibraryEntry(id=" + id + ", name=" + name + ", folders=" + folders + ", isBookLibrary=" + isBookLibrary
                + ", displayOrder=" + displayOrder + ", icon=" + icon + ")";
    }
}
