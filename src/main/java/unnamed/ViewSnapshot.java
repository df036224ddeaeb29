package unnamed;

// A track's download as the book detail's view model reads it off its state (UiState.viewState): a DownloadItem.
public interface ViewSnapshot {
}
