/*
 * Runs the owner's first action for variant 0 and its second action for any other value.
 */
package unnamed

suspend fun ResumeJobCoroutine(owner: JobOwner, variant: Byte) {
    val actions = owner.actions
    when (variant.toInt()) {
        0 -> actions.firstAction.perform()
        else -> actions.secondAction.run()
    }
}
