package unnamed

// The custom metadata provider screen's pieces: the provider (the tree's DTO), statuses and intents.
typealias MetadataProvider = CustomMetadataProviderDto

/** The request a status reports on. */
enum class ProviderOperation { Load, Create, Delete }

data object StatusIdle : ScreenStatus

data object StatusLoading : ScreenStatus

/** A failed request (or a form error, with no message): the code is an error code or the HTTP code. */
data class StatusError(val message: String?, val code: Any? = null, val operation: ProviderOperation? = null) : ScreenStatus

data object LoadProviders : MetadataProviderIntent

data object RefreshProviders : MetadataProviderIntent

data object SaveProvider : MetadataProviderIntent

data object ResetForm : MetadataProviderIntent

data class ProviderUrlChanged(val value: String) : MetadataProviderIntent

data class RequestProviderDelete(val provider: MetadataProvider) : MetadataProviderIntent

/** Asks to confirm deleting this provider. */
data class ProviderDeleteDialog(val provider: MetadataProvider)
