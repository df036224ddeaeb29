/*
 * Builds its upstream pipeline again inside each collect, so every collector gets its own
 * subscription; source, key and extra change meaning with kind.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

// Kind 12 reads one setting (or the default) off a preferences flow; other kinds combine two flows.
@Suppress("UNCHECKED_CAST")
class PrefEntry(
    @JvmField val source: Any?,
    @JvmField val key: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // combine emits only after both flows have emitted once, then on each later emission of
        // either, handing extra the latest pair.
        val flow = when (kind.toInt()) {
            12 -> (source as Flow<Preferences>).map { it[key as Preferences.Key<Any>] ?: extra }
            else -> combine(source as Flow<Any?>, key as Flow<Any?>) { a, b ->
                (extra as suspend (Any?, Any?) -> Any?)(a, b)
            }
        }
        flow.collect(collector)
    }
}
