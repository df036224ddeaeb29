package unnamed

// The metadata provider screen's repository is the tree's CustomMetadataRepository; these are the calls under the screen's names.
typealias MetadataProviderRepository = CustomMetadataRepository

// The component (SwitchingProvider cases 5, 7, 21) names the custom metadata repository LibraryStore.
typealias CustomMetadataRepository = LibraryStore

@Suppress("UNCHECKED_CAST")
suspend fun CustomMetadataRepository.getProviders(): Result<List<MetadataProvider>> =
    loadCustomProviders().map { it as List<MetadataProvider> }

// The form's description field is the provider's optional auth header value.
suspend fun CustomMetadataRepository.addProvider(name: String, url: String, form: MetadataProviderState): Result<Any> =
    addCustomProvider(name, url, form.description)

suspend fun CustomMetadataRepository.deleteProvider(provider: MetadataProvider): Result<Any> = deleteProvider(provider.id)
