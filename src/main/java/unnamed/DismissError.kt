package unnamed

// Clears the error of the metadata provider screen.
object DismissError : MetadataProviderIntent
