package unnamed

// A switch of the toggle screen changed.
interface ToggleEvent
