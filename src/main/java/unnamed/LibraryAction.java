package unnamed;

// An action of the library edit screen, handled by LibraryEditViewModel.handleAction.
public interface LibraryAction {
}
