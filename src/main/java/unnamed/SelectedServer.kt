package unnamed

// Settings key of the selected server.
object SelectedServer
