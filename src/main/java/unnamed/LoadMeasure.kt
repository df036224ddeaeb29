package unnamed

// LoadCoroutine's measure, another origin R8 merged into it (no caller yet), moved unchanged.
object LoadMeasure {

    suspend fun measure(source: TimelineSource, currentTimeNanos: TimeValue): TimeValue {
        val startSample = source.clock.startOffset(currentTimeNanos)
        val shiftedNanos = currentTimeNanos + startSample
        val startPacket = source.durationAt(shiftedNanos)
        val startEffectiveNanos = shiftedNanos + startPacket
        val endSample = source.clock.endOffset(startEffectiveNanos, startPacket)
        // With offsets 5, 20 and 3 at time 100, the result is 123; startSample shifts the lookup
        // but is not added.
        return currentTimeNanos + (startPacket + endSample)
    }
}
