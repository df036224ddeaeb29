/*
 * Holds one genre name as a value that is equal by that name.
 */
package unnamed;

// Filters the library by this genre.
public final class GenreFilter {
    public final String genre;

    public GenreFilter(String genre) {
        this.genre = genre;
    }

    @Override
    public boolean equals(Object obj) {
        // A filter with a null genre equals only another filter whose genre is also null.
        return this == obj || (obj instanceof GenreFilter && java.util.Objects.equals(this.genre, ((GenreFilter) obj).genre));
    }

    @Override
    public int hashCode() {
        // A null genre hashes to 0.
        return java.util.Objects.hashCode(genre);
    }

    @Override
    public String toString() {
        return "GenreFilter(genre=" + this.genre + ")";
    }
}
