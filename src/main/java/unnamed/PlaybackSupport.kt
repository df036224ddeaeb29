/*
 * Provides shared default instances, a factory that returns a PipeOwner built from its arguments,
 * and a scroll helper that reports a handler's consumed amount as an Offset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object PlaybackSupport {
    val EMPTY_LOADER = EmptyLoader()
    val MAIN_HOLDER = MainHolder()
    val IDLE_TICKER = IdleTicker()

    fun createPipe(
        redirectUri: AddMobileRedirectUri,
        node: PipeNode,
        firstFlag: Boolean,
        secondFlag: Boolean,
        config: SourceConfig
    ): Owner = PipeOwner(redirectUri, node, firstFlag, secondFlag, config)

    // Runs with default priority and converts the consumed amount into an offset.
    suspend fun awaitPosition(handler: ScrollHandler, offset: Long): Offset {
        // Stays 0f if execute never runs the block, so toOffset then receives zero.
        var consumed = 0f
        handler.execute(Priority.Default) { consumed = handler.consume(offset) }
        return handler.toOffset(consumed)
    }
}
