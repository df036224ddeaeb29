package unnamed

// The chosen entry of the list screen changed.
class SortChanged(val text: String) : Intent
