package unnamed

// An action of the detail screen.
enum class DetailAction { Rename }
