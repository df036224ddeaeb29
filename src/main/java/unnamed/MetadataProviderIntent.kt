package unnamed

/** The intents of the metadata provider screen. */
sealed interface MetadataProviderIntent
