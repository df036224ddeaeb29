package unnamed

// An event of the selection screen, run by its view model.
interface SelectionEvent
