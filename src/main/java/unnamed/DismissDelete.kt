package unnamed

// Closes the delete dialog of the metadata provider screen.
object DismissDelete : MetadataProviderIntent
