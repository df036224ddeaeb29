package unnamed

class DelayedEmission(
    val emitter: suspend (fb5, KeyEvent2) -> Any?,
    val flow: fb5,
    val config: TimeIndexSource,
    val kind: Byte,
) : suspend (qv0) -> Unit {

    /**
     * Both kinds do the same thing, and config.value is read on each call, so the emitted
     * KeyEvent2 holds the value at invoke time.
     */
    override suspend fun invoke(scope: qv0) {
        when (kind.toInt()) {
            0 -> {
                val c = config.value
                val am = KeyEvent2(c)
                emitter(flow, am)
            }
            else -> {
                val c = config.value
                val am = KeyEvent2(c)
                emitter(flow, am)
            }
        }
    }
}
