package unnamed

// An event of the names list screen, handled by ListViewModel.handleEvent.
interface NamesEvent
