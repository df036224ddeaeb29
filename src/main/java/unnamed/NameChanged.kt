package unnamed

// The provider name changed.
data class NameChanged(val value: String) : MetadataProviderIntent
