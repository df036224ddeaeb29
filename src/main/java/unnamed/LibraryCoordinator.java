package unnamed;

import kotlinx.coroutines.CoroutineScope;

// The singleton that coordinates the library: the libraries fetcher, the item repository and its own scope.
public final class LibraryCoordinator {
    public final LibraryItemsFetcher itemsFetcher;
    public final LibraryRepository repository;
    public final CoroutineScope scope;

    public LibraryCoordinator(LibraryItemsFetcher itemsFetcher, LibraryRepository repository, CoroutineScope scope) {
        this.itemsFetcher = itemsFetcher;
        this.repository = repository;
        this.scope = scope;
    }
}
