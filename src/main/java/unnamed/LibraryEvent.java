package unnamed;

// An event of the libraries screen, handled by LibraryViewModel.onEvent.
public interface LibraryEvent {
}
