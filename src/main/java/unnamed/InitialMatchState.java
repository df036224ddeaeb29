package unnamed;

import java.util.List;

// The match search before any search: a book search whose masked arguments start empty.
public final class InitialMatchState extends BookSearchState {
    public InitialMatchState(List providers, String selectedProvider, String searchTerm, List results, Object review,
            int mask) {
        super((mask & 1) != 0 ? EmptyItemList.INSTANCE : providers, (mask & 2) != 0 ? "google" : selectedProvider,
                (mask & 4) != 0 ? "" : searchTerm, (mask & 8) != 0 ? EmptyItemList.INSTANCE : results,
                (mask & 16) != 0 ? null : review, false, null, false);
    }
}
