/*
 * Holds the title, author and cover of one list row as a value, compared field by field, so two
 * summaries with the same three strings are equal and hash alike. Any field may be null.
 */
package unnamed;

// The title, author and cover shown for an item in a list row.
public final class ItemSummary {
    public final String title;
    public final String author;
    public final String cover;

    public ItemSummary(String title, String author, String cover) {
        this.title = title;
        this.author = author;
        this.cover = cover;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemSummary)) return false;
        ItemSummary o = (ItemSummary) other;
        // Objects.equals counts two nulls as equal, so two summaries that both have no cover still
        // match.
        return java.util.Objects.equals(title, o.title) && java.util.Objects.equals(author, o.author) && java.util.Objects.equals(cover, o.cover);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, author, cover);
    }

    @Override
    public String toString() {
        return "ItemSummary(title=" + title + ", author=" + author + ", cover=" + cover + ")";
    }
}
