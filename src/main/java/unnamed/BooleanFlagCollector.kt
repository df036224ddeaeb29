/*
 * Copies the enabled flag of check into one of six owner settings, chosen by kind, when invoked as
 * a coroutine block; check must be the flag subtype that matches kind or the cast fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BooleanFlagCollector(
    val owner: CollectorOwner,
    val check: ToggleFlag,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> owner.settings.setCaptionsEnabled((check as CaptionsFlag).enabled)
            1 -> owner.settings.setSubtitlesEnabled((check as SubtitlesFlag).enabled)
            2 -> owner.settings.setMuted((check as MutedFlag).enabled)
            3 -> owner.settings.setTextEnabled((check as TextFlag).enabled)
            4 -> owner.settings.setVideoEnabled((check as VideoFlag).enabled)
            else -> owner.settings.setAudioEnabled((check as AudioFlag).enabled)
        }
    }
}
