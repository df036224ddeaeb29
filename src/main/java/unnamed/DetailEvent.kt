package unnamed

// An event of the detail screen, run by its view model.
interface DetailEvent
