package unnamed;

// Navigation key of the downloads list (the books and episodes downloaded for offline use). NavKeySerializers gives it a
// serializer of its own, but no caller shows a field: it is written without one.
public final class AbsDownloads implements ShelfNavKey {
    @Override
    public boolean equals(Object other) {
        return other instanceof AbsDownloads;
    }

    @Override
    public int hashCode() {
        return "AbsDownloads".hashCode();
    }

    @Override
    public String toString() {
        return "AbsDownloads";
    }
}
