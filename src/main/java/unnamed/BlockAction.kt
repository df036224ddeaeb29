package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Collects the player settings into the tracker (kind 9: the long sync interval flag).
class BlockAction(@JvmField val cache: CacheStore, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        cache.longTimeout = value == true
    }
}
