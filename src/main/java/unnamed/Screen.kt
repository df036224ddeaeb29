package unnamed

// A screen a destination can name.
enum class Screen { GlobalSettings }
