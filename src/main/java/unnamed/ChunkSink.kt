package unnamed

// Takes the items of a flow in lists (chunks).
fun interface ChunkSink {
    suspend fun emitChunk(chunk: List<Any?>)
}
