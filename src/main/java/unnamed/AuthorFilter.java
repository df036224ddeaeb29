/*
 * Library filter for one author, compared by value: two filters with equal author strings, null
 * included, are equal and hash alike.
 */
package unnamed;

// Filters the library by this author.
public final class AuthorFilter {
    public final String author;

    public AuthorFilter(String author) {
        this.author = author;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AuthorFilter && java.util.Objects.equals(this.author, ((AuthorFilter) obj).author));
    }

    @Override
    public int hashCode() {
        // Gives zero for a null author, matching Objects.equals, which treats two nulls as equal.
        return java.util.Objects.hashCode(author);
    }

    @Override
    public String toString() {
        return "AuthorFilter(author=" + this.author + ")";
    }
}
