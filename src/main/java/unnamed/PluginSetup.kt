package unnamed

// Plugins to install from the server config, and whether the host reloads.
data class PluginSetup(val plugins: List<Any?>, val reload: Boolean)
