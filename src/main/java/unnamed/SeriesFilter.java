/*
 * Wraps one series name as a value: two filters are equal and hash alike exactly when their series
 * strings match, with null matching null.
 */
package unnamed;

// Filters the library by this series.
public final class SeriesFilter {
    public final String series;

    public SeriesFilter(String series) {
        this.series = series;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SeriesFilter && java.util.Objects.equals(this.series, ((SeriesFilter) obj).series));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(series);
    }

    @Override
    public String toString() {
        return "SeriesFilter(series=" + this.series + ")";
    }
}
