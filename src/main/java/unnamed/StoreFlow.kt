package unnamed

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

// A flow read through an item store; kind 6: each emitted BookEntity query's row as its book media (decoded with the
// store's Json), null while the item has none.
@Suppress("UNCHECKED_CAST")
class StoreFlow(@JvmField val source: Flow<*>, @JvmField val store: CombinedSource, @JvmField val kind: Byte) : Flow<BookMedia?> {
    override suspend fun collect(collector: FlowCollector<BookMedia?>) =
        (source as Flow<Query<Any>>).map { query ->
            (query.executeAsOneOrNull() as BookEntity?)?.let { store.json.decodeFromString(BookMedia.serializer(), it.media) }
        }.collect(collector)
}
