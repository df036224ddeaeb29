/*
 * Wraps ServerApi calls for custom metadata providers, genres and tags, checking input locally
 * before any request and turning responses into provider DTOs, SuccessResult values or sorted
 * string lists. Provider failures go through unwrapError, so an HTTP error body's message becomes
 * the exception text, while genre and tag calls return server failures unchanged. createItem and
 * addTag reload the session's filtered items after the server call succeeds, and if that reload
 * fails their whole result fails.
 */
package unnamed

import java.nio.charset.StandardCharsets
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import retrofit2.HttpException

class LibraryStore(
    private val serverApi: ServerApi,
    private val session: TagFilterSession,
    private val formatter: MediaFormatter,
) {
    /**
     * Null entries are dropped before mapping, so the returned list can be shorter than the
     * server's list.
     */
    suspend fun loadCustomProviders(): Result<Any> =
        serverApi.getCustomMetadataProviders().fold(
            onSuccess = { response ->
                Result.success(
                    response.providers
                        .asSequence()
                        .filterNotNull()
                        .map(::mapProvider)
                        .toList(),
                )
            },
            onFailure = { Result.failure(unwrapError(it)) },
        )

    suspend fun addCustomProvider(name: String, value: String, apiKey: String?): Result<Any> {
        // Name and URL are sent trimmed, so "  Shelf " is sent as "Shelf".
        val nameValue = name.trim()
        if (nameValue.isBlank()) {
            return Result.failure(InvalidStateException(ValidationErrorType.CustomMetadataProviderNameRequired))
        }
        val urlValue = value.trim()
        if (urlValue.isBlank()) {
            return Result.failure(InvalidStateException(ValidationErrorType.CustomMetadataProviderUrlRequired))
        }
        // A null or blank key is sent as null, and a non-blank key is sent untrimmed.
        val apiKeyValue = apiKey?.takeIf { it.isNotBlank() }
        return serverApi.createCustomMetadataProvider(
            CustomMetadataProviderRequest(nameValue, urlValue, apiKeyValue),
        ).fold(
            onSuccess = { response ->
                val provider = response.provider
                Result.success(
                    CustomMetadataProviderDto(
                        id = provider.id,
                        name = provider.name,
                        url = provider.url,
                        apiKey = provider.apiKey,
                        mediaType = provider.type,
                        hasApiKey = provider.enabled,
                    ),
                )
            },
            onFailure = { Result.failure(unwrapError(it)) },
        )
    }

    suspend fun deleteProvider(name: String): Result<Any> {
        // Only a blank check is done here, and the name is sent untrimmed.
        if (name.isBlank()) {
            return Result.failure(InvalidStateException(ValidationErrorType.CustomMetadataProviderIdRequired))
        }
        return serverApi.deleteCustomMetadataProvider(name).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(unwrapError(it)) },
        )
    }

    suspend fun fetchItem(provider: String): Result<Any> {
        // The text is UTF-8 encoded, Base64-encoded and then passed through Base64Text.clean. For
        // example, "Sci-Fi" encodes to "U2NpLUZp" before cleaning.
        val encodedProvider = Base64Text.clean(Base64.getEncoder().encodeToString(provider.toByteArray(StandardCharsets.UTF_8)))
        // The result carries the server's updated count, with the merged flag fixed at false and
        // no refresh of filtered items.
        return serverApi.deleteGenre(encodedProvider).map {
            SuccessResult(it.numItemsUpdated, false)
        }
    }

    suspend fun createItem(provider: String): Result<Any> {
        val encodedProvider = Base64Text.clean(Base64.getEncoder().encodeToString(provider.toByteArray(StandardCharsets.UTF_8)))
        // mapCatching turns an exception from refreshFilteredItems into a failed Result, even
        // though the server has already applied the change.
        return serverApi.deleteTag(encodedProvider).mapCatching {
            val result = SuccessResult(it.numItemsUpdated, false)
            refreshFilteredItems()
            result
        }
    }

    /**
     * The sort ignores case, so ["beta", "Alpha"] becomes ["Alpha", "beta"].
     */
    suspend fun fetchGenres(): Result<Any> =
        serverApi.getGenres().map { it.genres.sortedWith(String.CASE_INSENSITIVE_ORDER) }

    suspend fun addGenre(name: String, value: String): Result<Any> {
        // Only the new value is checked for blank, and both strings are sent untrimmed.
        return if (value.trim().isBlank()) {
            Result.failure(InvalidStateException(ValidationErrorType.GenreNameRequired))
        } else {
            serverApi.renameGenre(RenameGenreRequest(name, value)).map {
                SuccessResult(it.numItemsUpdated, it.genreMerged)
            }
        }
    }

    suspend fun fetchTags(): Result<Any> {
        return serverApi.getTags().map { response ->
            val tags = response.tags as List<String>
            // The full tag set is stored before sorting. Duplicates collapse in the stored set but
            // stay in the returned list.
            PreferenceWriter.put(session.state.client, PrefKeys.TAGS, tags.toSet())
            tags.sortedWith(String.CASE_INSENSITIVE_ORDER)
        }
    }

    suspend fun addTag(name: String, value: String): Result<Any> {
        return if (value.trim().isBlank()) {
            Result.failure(InvalidStateException(ValidationErrorType.TagNameRequired))
        } else {
            // mapCatching here also turns a failed refresh into a failed Result after the rename
            // has already succeeded on the server.
            serverApi.renameTag(RenameTagRequest(name, value)).mapCatching {
                val result = SuccessResult(it.numItemsUpdated, it.tagMerged)
                refreshFilteredItems()
                result
            }
        }
    }

    private suspend fun refreshFilteredItems() {
        // getOrThrow rethrows the session's failure so that the caller's mapCatching records it.
        session.loadFilteredItems().getOrThrow()
    }

    /**
     * hasApiKey is filled from the provider's enabled flag, the same way as in addCustomProvider.
     */
    private fun mapProvider(provider: NetworkCustomMetadataProvider): CustomMetadataProviderDto =
        CustomMetadataProviderDto(
            id = provider.id,
            name = provider.name,
            url = provider.url,
            apiKey = provider.apiKey,
            mediaType = provider.type,
            hasApiKey = provider.enabled,
        )

    // Uses the server's "error" or "message" field (or the raw body) of an HTTP error as the message.
    private fun unwrapError(error: Throwable): Throwable {
        // Only HTTP errors are inspected, and any other throwable is returned as it is.
        val http = error as? HttpException ?: return error
        // With no response or no error body, the original exception is kept.
        val body = http.response()?.errorBody()?.string()?.trim() ?: return error
        // A body that isn't valid JSON, or is JSON but not an object, yields null here, so the raw
        // body becomes the message.
        val json = runCatching {
            Json.decodeFromString(JsonElement.serializer(), body)
        }.getOrNull() as? JsonObject
        // "error" is tried before "message", so {"error":"Not found","message":"x"} gives "Not
        // found". JSON null, objects and arrays under these keys are skipped.
        val message = json?.let { obj ->
            listOf("error", "message")
                .asSequence()
                .mapNotNull { key -> (obj[key] as? JsonPrimitive)?.contentOrNull }
                .firstOrNull()
        } ?: body
        // A blank message keeps the original error. Otherwise the original error is wrapped as the
        // cause.
        return if (message.isNotBlank()) IllegalStateException(message, error) else error
    }
}
