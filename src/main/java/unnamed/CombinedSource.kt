package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.json.Json

// Two origins under one name: the item store that LibraryRepository keeps as its store (built over a store, whose
// queries are the dao that the book detail reads the book media row through), and the book detail's combine of its
// five flows, whose latest values its Handler makes the state of (kind 22).
@Suppress("UNCHECKED_CAST")
class CombinedSource private constructor(
    private val store: Store?,
    private val flows: Array<Flow<*>>?,
    private val handler: Handler?,
    @JvmField val kind: Byte,
) : Flow<Any?>, Store {
    @JvmField val dao: Any? = store?.queries

    constructor(store: Store) : this(store, null, null, 0)

    constructor(flows: Array<Flow<*>>, handler: Handler, kind: Byte) : this(null, flows, handler, kind)

    override val queries: BaseQueries get() = store!!.queries

    override val json: Json get() = store!!.json

    override fun clearItem(itemId: String) = store!!.clearItem(itemId)

    override fun deletePodcast(itemId: String) = store!!.deletePodcast(itemId)

    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(flows!!.map { it as Flow<Any?> }) { values -> handler!!(values) }.collect(collector)
}
