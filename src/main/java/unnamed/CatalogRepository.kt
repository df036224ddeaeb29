/*
 * Forwards catalog calls to ServerApi and to the sessionState repository. fetchAll and
 * submitRatings run their api calls inside mutexRunner.runLocked, while the rest delegate
 * directly. resolveAccount turns a validateCron failure into BadRequestError for HTTP 400 and
 * RequestFailedError otherwise.
 */
package unnamed

internal class CatalogRepository(
    val api: ServerApi,
    val libraryFetcher: LibraryItemsFetcher,
    val repository: LibraryRepository,
    val storage: LibraryStorage,
    val mutexRunner: MutexRunner,
    val sessionState: LibraryRepository,
    val adminRepository: LibraryAdminRepository,
) {

    val adminState = adminRepository.state

    /**
     * Each library in the response is cast to Library, so an element of any other type throws
     * ClassCastException while the lock is held.
     */
    suspend fun fetchAll() = mutexRunner.runLocked { api.getLibraries().map { response -> response.libraries.map { it as Library } } }

    suspend fun refresh() = sessionState.loadLibraryIds()

    /**
     * The casts run before reorderLibraries is called, so a single element that is not a
     * LibraryOrderItem throws and nothing is sent.
     */
    suspend fun submitRatings(images: ArrayList<Any>) = mutexRunner.runLocked { api.reorderLibraries(images.map { it as LibraryOrderItem }) }

    suspend fun deleteItem(id: String) = sessionState.deleteItem(id)

    suspend fun updateItem(id: String) = sessionState.syncItem(id)

    // Named so for Java: ContinuationStateA resumes it by this name.
    @JvmName("resolveAccount")
    suspend fun resolveAccount(token: String): Result<Unit> =
        api.validateCron(ValidateCronRequest(token)).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { error ->
                val errorMessage =
                    if (error is HttpStatusException && error.statusCode == 400) BadRequestError(error.body)
                    else RequestFailedError(error.message)
                Result.failure(errorMessage)
            }
        )
}
