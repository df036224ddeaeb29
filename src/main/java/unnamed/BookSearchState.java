/*
 * Holds an immutable snapshot of the match search screen. copy derives the next state from an old
 * one, and value equality lets an unchanged state compare equal to the previous one. It also
 * serves the MatchState getters for the providers, the selected provider and the searching flag.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

// The book match search's state: providers, query, results and the draft picked from a result.
public class BookSearchState implements MatchState {
    public final List providers;
    public final String selectedProvider;
    public final String searchTerm;
    public final List results;
    public final Object review;
    public final boolean hasSearched;
    public final Object draft;
    public final boolean isSearching;

    public BookSearchState(List providers, String selectedProvider, String searchTerm, List results, Object review,
            boolean hasSearched, Object draft, boolean isSearching) {
        this.providers = providers;
        this.selectedProvider = selectedProvider;
        this.searchTerm = searchTerm;
        this.results = results;
        this.review = review;
        this.hasSearched = hasSearched;
        this.draft = draft;
        this.isSearching = isSearching;
    }

    // Null arguments keep the old value; isSearching is taken where mask bit 7 is clear.
    public static BookSearchState copy(BookSearchState s, List providers, String selectedProvider, String searchTerm,
            List results, Object review, Boolean hasSearched, Object draft, boolean isSearching, int mask) {
        // Because null means keep, copy cannot clear a field to null, for example to drop review
        // or draft. hasSearched is boxed only so that null can mean keep. With mask 128, 128 & 128
        // is nonzero, so s.isSearching is kept; with mask 0 the passed value is used.
        return new BookSearchState(providers != null ? providers : s.providers,
                selectedProvider != null ? selectedProvider : s.selectedProvider,
                searchTerm != null ? searchTerm : s.searchTerm, results != null ? results : s.results,
                review != null ? review : s.review, hasSearched != null ? hasSearched : s.hasSearched,
                draft != null ? draft : s.draft, (mask & 128) == 0 ? isSearching : s.isSearching);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is not final and the test is instanceof, so an instance of a subclass with the
        // same field values compares equal.
        if (!(other instanceof BookSearchState)) {
            return false;
        }
        BookSearchState o = (BookSearchState) other;
        // All eight fields are compared: the two flags with ==, the rest through Objects.equals.
        return Objects.equals(providers, o.providers) && Objects.equals(selectedProvider, o.selectedProvider)
                && Objects.equals(searchTerm, o.searchTerm) && Objects.equals(results, o.results)
                && Objects.equals(review, o.review) && hasSearched == o.hasSearched
                && Objects.equals(draft, o.draft) && isSearching == o.isSearching;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, with the flags boxed.
        return Objects.hash(providers, selectedProvider, searchTerm, results, review, hasSearched, draft, isSearching);
    }

    @Override
    public String toString() {
        // Leaves out providers, review, hasSearched and draft, so two states that differ only in
        // those print alike.
        return "BookSearchState(selectedProvider=" + selectedProvider + ", searchTerm=" + searchTerm
                + ", results=" + results + ", isSearching=" + isSearching + ")";
    }

    @Override
    public List getProviders() {
        return providers;
    }

    @Override
    public String getSelectedProvider() {
        return selectedProvider;
    }

    @Override
    public boolean isSearching() {
        return isSearching;
    }
}
