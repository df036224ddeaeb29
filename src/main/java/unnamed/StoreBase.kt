package unnamed

import kotlinx.serialization.json.Json

// A local store of an item's rows: the queries and JSON it writes them with, and clearing them.
interface StoreBase {
    val queries: BaseQueries
    val json: Json

    fun clearItem(itemId: String)

    fun deletePodcast(itemId: String)
}
