/*
 * Animates the owner's animatedValue toward scale through ValueWrapper2.animateTo; kind 0 casts
 * the spec to TimedTransitionSpec, and any other kind passes it unchanged.
 */
package unnamed

class DelayedTransition(private val owner: TransitionOwner, private val scale: Float, private val body: TransitionSpec, private val kind: Byte) {
    suspend fun run(): Any? {
        return when(this.kind.toInt()) {
            ((0).toByte().toInt()) -> ValueWrapper2.animateTo((this.owner).animatedValue, this.scale, this.body as TimedTransitionSpec, null, 12)
            else -> ValueWrapper2.animateTo((this.owner).animatedValue, this.scale, this.body, null, 12)
        }
    }
}
