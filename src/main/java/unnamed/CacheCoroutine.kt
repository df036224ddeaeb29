package unnamed

import java.util.LinkedHashMap

class CacheCoroutine(val block: Callback2) {

    // Runs the block and freezes the snapshot it returns.
    suspend fun invokeSnapshot(snapshot: CacheSnapshot): CacheSnapshot {
        // The cast throws ClassCastException unless the block returns a CacheSnapshot; the flag is
        // set only then.
        return (block(snapshot) as CacheSnapshot).also { it.metrics.flag.set(true) }
    }

    // Hands the block an unfrozen copy of the snapshot and returns that copy.
    suspend fun invokeCopy(snapshot: CacheSnapshot): CacheSnapshot {
        // The block changes only this fresh map copy, never the caller's snapshot.
        return CacheSnapshot(LinkedHashMap(snapshot.asMap()), false).also {
            block(it)
        }
    }

    suspend fun invokeHandle(handle: HandleProvider) {
        block(handle)
    }
}
