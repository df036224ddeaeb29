package unnamed;

/**
 * The book detail's state (BookUiState) under the name that its view model (StateHolderViewModel) builds it by, with
 * the two values that the view model's download actions read off it: whether the book is one track (loaded) and that
 * track's download (viewState), which ScaleTransitionRunner queues or removes alone (else the book's tracks).
 */
public final class UiState extends BookUiState {
    public final boolean loaded;
    public final ViewSnapshot viewState;

    // Each set bit of mask replaces the matching argument with its default value (BookUiState's).
    public UiState(BackupState state, String author, String narrator, String title, String subtitle, String duration,
            String remaining, String cover, String description, String publishYear, String publisher, String genres,
            String language, int progress, boolean isEbook, boolean isSingleTrack, boolean canEdit,
            Pagination generatedRssFeed, Download download, Downloads downloads, int mask) {
        super(state, author, narrator, title, subtitle, duration, remaining, cover, description, publishYear, publisher,
                genres, language, progress, isEbook, isSingleTrack, canEdit, generatedRssFeed, download, downloads, mask);
        this.loaded = this.isSingleTrack;
        this.viewState = this.download.item;
    }

    public UiState(BackupState state, ApiState apiState, String author, String narrator, String title, String subtitle,
            String duration, String remaining, String cover, String description, String publishYear, String publisher,
            String genres, String language, int progress, boolean isEbook, boolean isSingleTrack, boolean canEdit,
            Pagination generatedRssFeed, Download download, Downloads downloads) {
        super(state, apiState, author, narrator, title, subtitle, duration, remaining, cover, description, publishYear,
                publisher, genres, language, progress, isEbook, isSingleTrack, canEdit, generatedRssFeed, download, downloads);
        this.loaded = isSingleTrack;
        this.viewState = download.item;
    }

    // The same state with the feed request's state (the view model's ViewState, combined in by Mapper kind 1).
    public UiState withApiState(ApiState apiState) {
        return new UiState(state, apiState, author, narrator, title, subtitle, duration, remaining, cover, description,
                publishYear, publisher, genres, language, progress, isEbook, isSingleTrack, canEdit, generatedRssFeed,
                download, downloads);
    }
}
