package unnamed

/** The user confirmed the pending delete. */
data object ConfirmDelete : NamesEvent, MetadataProviderIntent, EditAction
