package unnamed

import java.net.URLEncoder

// What CustomMetadataRepository needs besides ServerApi: a genre or tag change's outcome, the path form of a Base64 name, and the settings store with the tag reload.

/** A genre or tag renamed or deleted: how many items changed, and whether it merged into an existing one. */
data class SuccessResult(val numItemsUpdated: Int, val merged: Boolean)

/** The Base64 text of a genre or tag as it goes into an already-encoded path: '+', '/' and '=' percent-encoded. */
object Base64Text {
    fun clean(text: String): String = URLEncoder.encode(text, "UTF-8")
}

/** The settings store (state) and the reload of the stored tag set after a tag changes on the server. */
class TagFilterSession(val state: AudiobookSyncClient, private val serverApi: ServerApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFilteredItems(): Result<Unit> =
        serverApi.getTags().map { PreferenceWriter.put(state.client, PrefKeys.TAGS, (it.tags as List<String>).toSet()) }
}
