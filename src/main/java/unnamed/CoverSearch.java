package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;

/** Cover search of the item edit screen: the results and the provider, author and title searched with. */
public final class CoverSearch {
    public final List results;
    public final String provider;
    public final String author;
    public final String title;
    public final String error;
    public final Boolean isSearching;

    public CoverSearch(List results, String provider, String author, String title, String error, Boolean isSearching) {
        this.results = results;
        this.provider = provider;
        this.author = author;
        this.title = title;
        this.error = error;
        this.isSearching = isSearching;
    }

    // Each set bit of $default takes the default: no results, "google", "", "", no error, not searching.
    public CoverSearch(int $default, List results, String provider, String author, String title) {
        this(($default & 1) != 0 ? EmptyList.INSTANCE : results, ($default & 2) != 0 ? "google" : provider,
                ($default & 4) != 0 ? "" : author, ($default & 8) != 0 ? "" : title, null, Boolean.FALSE);
    }

    // Each set bit of mask keeps the field of source; the others take the value given.
    public static CoverSearch copy(CoverSearch source, List results, String provider, String author, String title, String error,
                                   Boolean isSearching, int mask) {
        return new CoverSearch((mask & 1) != 0 ? source.results : results, (mask & 2) != 0 ? source.provider : provider,
                (mask & 4) != 0 ? source.author : author, (mask & 8) != 0 ? source.title : title,
                (mask & 16) != 0 ? source.error : error, (mask & 32) != 0 ? source.isSearching : isSearching);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoverSearch)) return false;
        CoverSearch that = (CoverSearch) other;
        return Objects.equals(results, that.results) && Objects.equals(provider, that.provider) && Objects.equals(author, that.author)
                && Objects.equals(title, that.title) && Objects.equals(error, that.error) && Objects.equals(isSearching, that.isSearching);
    }

    @Override
    public int hashCode() {
        return Objects.hash(results, provider, author, title, error, isSearching);
    }
}
