package unnamed

// A plugin taken from the config spec by name.
data class NamedPlugin(val name: String) : Plugin
