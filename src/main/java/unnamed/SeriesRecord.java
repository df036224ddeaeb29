package unnamed;

// A row of an eleven-column projection (seven texts, a real, three integers); its query is not in the tree.
public final class SeriesRecord {
    public final Object[] columns;

    public SeriesRecord(String c0, String c1, String c2, String c3, String c4, String c5, String c6, double c7, long c8, long c9, long c10) {
        this.columns = new Object[]{c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10};
    }
}
