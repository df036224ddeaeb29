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

    // The book match's fields to apply, changed by the toggle (a field in or out of the set).
    public static EditItemUiState toggleBookField(EditItemUiState state, pf2 toggle) {
        if (!(state.match instanceof BookSearchState) || !(((BookSearchState) state.match).draft instanceof BookMatchDraftUpdate)) {
            return state;
        }
        BookSearchState b = (BookSearchState) state.match;
        MatchDraftValues draft = (MatchDraftValues) ((BookMatchDraftUpdate) b.draft).transform;
        BookMatchDraftUpdate next = new BookMatchDraftUpdate(draft.record, draft.draft, (java.util.Set) toggle.b(draft.fields));
        return EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null,
                new BookSearchState(b.providers, b.selectedProvider, b.searchTerm, b.results, b.review, b.hasSearched, next, b.isSearching),
                null, false, false, false, null, null, KEEP_ALL & ~0x40000);
    }

    // The podcast match's fields to apply, changed by the toggle.
    public static EditItemUiState toggleRssField(EditItemUiState state, pf2 toggle) {
        if (!(state.match instanceof PodcastSearchState) || ((PodcastSearchState) state.match).review == null) {
            return state;
        }
        PodcastSearchState p = (PodcastSearchState) state.match;
        PodcastReview review = new PodcastReview(p.review.match, p.review.display, (java.util.Set) toggle.b(p.review.selectedFields));
        return EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null,
                PodcastSearchState.copy(p, null, null, null, null, review, false, 0x6F), null, false, false, false, null, null,
                KEEP_ALL & ~0x40000);
    }
}
