package unnamed

// Status of a screen after a refresh: ready or failed with a message.
interface ScreenStatus
