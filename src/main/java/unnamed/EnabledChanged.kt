package unnamed

// The provider was enabled or disabled.
data class EnabledChanged(val value: Boolean) : MetadataProviderIntent
