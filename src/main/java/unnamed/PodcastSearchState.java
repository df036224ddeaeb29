/*
 * Immutable podcast search state exposed through MatchState: the provider list and selection, the
 * search term, the results, an optional review, and flags for whether a search has run and whether
 * one is running. copy builds a new state with chosen fields replaced, and equals, hashCode and
 * toString cover all seven fields.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class PodcastSearchState implements MatchState {
  public final boolean isSearching;
  public final String selectedProvider;
  public final List providers;
  public final List results;
  public final boolean hasSearched;
  public final String searchTerm;
  public final PodcastReview review;

  public PodcastSearchState(List providers, String selectedProvider, String searchTerm, List results, int mask) {
    // Defaults constructor. Bit 8 set swaps the results for an empty list, and bit 32 set makes
    // hasSearched false (clear makes it true). The review is null and isSearching is false; other
    // mask bits are ignored.
    this(providers, selectedProvider, searchTerm, (mask & 8) != 0 ? EmptyList.INSTANCE : results, null, (mask & 32) == 0, false);
  }

  public PodcastSearchState(List providers, String selectedProvider, String searchTerm, List results, PodcastReview review, boolean hasSearched, boolean isSearching) {
    // Null checks on the four required references; the review may be null.
    providers.getClass();
    selectedProvider.getClass();
    searchTerm.getClass();
    results.getClass();
    this.providers = providers;
    this.selectedProvider = selectedProvider;
    this.searchTerm = searchTerm;
    this.results = results;
    this.review = review;
    this.hasSearched = hasSearched;
    this.isSearching = isSearching;
  }

  /**
   * Each set mask bit keeps the state's own value: 1 providers, 2 provider, 4 term, 8 results, 16
   * review, 32 hasSearched, 64 isSearching. hasSearched takes no argument and becomes true unless
   * bit 32 is set. Example: mask 119 replaces only the results, while mask 87 replaces the results
   * and also forces hasSearched to true.
   */
  public static PodcastSearchState copy(PodcastSearchState state, List providers, String selectedProvider, String searchTerm, List results, PodcastReview review, boolean isSearching, int mask) {
    if ((mask & 1) != 0) {
      providers = state.providers;
    }
    if ((mask & 2) != 0) {
      selectedProvider = state.selectedProvider;
    }
    if ((mask & 4) != 0) {
      searchTerm = state.searchTerm;
    }
    if ((mask & 8) != 0) {
      results = state.results;
    }
    if ((mask & 16) != 0) {
      review = state.review;
    }
    boolean hasSearched = true;
    if ((mask & 32) != 0) {
      hasSearched = state.hasSearched;
    }
    if ((mask & 64) != 0) {
      isSearching = state.isSearching;
    }
    state.getClass();
    providers.getClass();
    selectedProvider.getClass();
    searchTerm.getClass();
    results.getClass();
    return new PodcastSearchState(providers, selectedProvider, searchTerm, results, review, hasSearched, isSearching);
  }

  @Override
  public final boolean isSearching() {
    return this.isSearching;
  }

  @Override
  public final String getSelectedProvider() {
    return this.selectedProvider;
  }

  @Override
  public final List getProviders() {
    return this.providers;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PodcastSearchState)) {
      return false;
    }
    PodcastSearchState other = (PodcastSearchState) obj;
    if (!Objects2.areEqual(this.providers, other.providers)) {
      return false;
    }
    if (!Objects2.areEqual(this.selectedProvider, other.selectedProvider)) {
      return false;
    }
    if (!Objects2.areEqual(this.searchTerm, other.searchTerm)) {
      return false;
    }
    if (!Objects2.areEqual(this.results, other.results)) {
      return false;
    }
    if (!Objects2.areEqual(this.review, other.review)) {
      return false;
    }
    if (this.hasSearched != other.hasSearched) {
      return false;
    }
    return this.isSearching == other.isSearching;
  }

  public final int hashCode() {
    int hash = HashUtil.hashList(HashUtil.hashString(HashUtil.hashString(this.providers.hashCode() * 31, 31, this.selectedProvider), 31, this.searchTerm), 31, this.results);
    PodcastReview podcastReview = this.review;
    // A null review contributes 0 before hasSearched and isSearching are folded in.
    return Boolean.hashCode(this.isSearching) + HashUtil.hashBoolean((hash + (podcastReview == null ? 0 : podcastReview.hashCode())) * 31, 31, this.hasSearched);
  }

  public final String toString() {
    // The output is labelled Podcast( rather than with the class name.
    StringBuilder builder = new StringBuilder("Podcast(providers=");
    builder.append(this.providers);
    builder.append(", selectedProvider=");
    builder.append(this.selectedProvider);
    builder.append(", searchTerm=");
    ObjectUtils.appendWithList(builder, this.searchTerm, ", results=", this.results, ", review=");
    return StringFormat.finishWithBoolean(builder.append(this.review).append(", hasSearched=").append(this.hasSearched).append(", isSearching="), this.isSearching, ")");
  }
}
