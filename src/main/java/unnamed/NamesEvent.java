package unnamed;

// An event of the names list screen, handled by ListViewModel.handleEvent.
public interface NamesEvent {
}
