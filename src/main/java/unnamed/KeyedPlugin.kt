package unnamed

// A named plugin with its key (a key of at least 32 characters).
data class KeyedPlugin(val name: String, val key: String) : Plugin
