package unnamed

// The search text of the list screen changed.
open class SearchChanged(val text: String) : Intent
