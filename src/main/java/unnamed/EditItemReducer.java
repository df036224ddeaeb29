package unnamed;

// Pure state changes of the item edit screen.
public final class EditItemReducer {
    // Mask bits of EditItemUiState.copy that keep every field.
    private static final int KEEP_ALL = 0x3FFFFFF;

    // Drops the cover picked but not yet saved.
    public static EditItemUiState discardCover(EditItemUiState state) {
        return EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null,
                false, false, false, null, null, KEEP_ALL & ~0x10);
    }

    // Drops the match result being reviewed, so the search results show again.
    public static EditItemUiState discardDraft(EditItemUiState state) {
        MatchState match = state.match;
        MatchState next;
        if (match instanceof BookSearchState) {
            BookSearchState b = (BookSearchState) match;
            next = new BookSearchState(b.providers, b.selectedProvider, b.searchTerm, b.results, b.review,
                    b.hasSearched, null, b.isSearching);
        } else if (match instanceof PodcastSearchState) {
            PodcastSearchState p = (PodcastSearchState) match;
            next = PodcastSearchState.copy(p, null, null, null, null, null, false, 0x6F);
        } else {
            return state;
        }
        return EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, next, null,
                false, false, false, null, null, KEEP_ALL & ~0x40000);
    }
}
