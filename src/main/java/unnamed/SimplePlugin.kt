package unnamed

// A named plugin without a key.
data class SimplePlugin(val name: String) : Plugin
