package unnamed

// Hands the iterator's items to the collector in lists of 50; the last list may be shorter.
class ChunkedFlowProducer(val flow: Iterator<Any?>) {
    suspend fun collectInto(collector: ChunkSink) {
        var buf = ArrayList<Any?>(50)
        var toSkip = 0
        for(x in this.flow) {
            if (toSkip > 0) {
                toSkip--
                continue
            }

            buf.add(x)
            if (buf.size == 50) {
                collector.emitChunk(buf)
                // A fresh list rather than clear(), so a list already emitted is never changed
                // afterwards.
                buf = ArrayList(50)
            }
        }
        // An empty iterator emits no chunk at all.
        if (buf.isNotEmpty()) {
            collector.emitChunk(buf)
        }
    }
}
