package unnamed

// Names of the app's own classes under which other files know them.
typealias MediaFormatter = ItemApiClient
