package unnamed;

// LibraryAdminUiState: marker type of a family of UI events/states.
public interface LibraryAdminUiState {
}
