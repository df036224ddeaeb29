package unnamed

// The base plugin every custom config installs.
data class CorePlugin(val enabled: Boolean) : Plugin
