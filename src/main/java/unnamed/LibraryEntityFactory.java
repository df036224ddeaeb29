package unnamed;

// The LibraryEntity queries' default row mapper: builds a LibraryEntry from the six columns.
public final class LibraryEntityFactory {
    public static final LibraryEntityFactory factory = new LibraryEntityFactory();

    public LibraryEntry create(String id, String name, String folders, Long isBookLibrary, Long displayOrder, String icon) {
        return new LibraryEntry(id, name, folders, isBookLibrary, displayOrder, icon);
    }
}
