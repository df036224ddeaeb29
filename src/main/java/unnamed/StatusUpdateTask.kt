/*
 * Maps the current status to one of the injected labels and writes it to the repository. Playback
 * states pick a label per PlayState unless a custom label overrides it. Action states pick a label
 * per ActionState, and scanning is further split by SearchType. SEARCHING and statuses of any
 * other type leave the repository unchanged.
 */
package unnamed

class StatusUpdateTask(
    private val source: StatusSource,
    private val idleLabel: String,
    private val playingLabel: String,
    private val pausedLabel: String,
    private val stoppedLabel: String,
    private val repository: StatusRepository,
    private val firstLabel: String,
    private val secondLabel: String,
    private val thirdLabel: String,
    private val fourthLabel: String,
    private val fifthLabel: String
) {
    suspend fun run() {
        // Binding status once lets each branch smart-cast a single read of it.
        when (val state = source.status) {
            is PlaybackStatus -> {
                val label = when (state.playState) {
                    PlayState.IDLE -> idleLabel
                    PlayState.PLAYING -> playingLabel
                    PlayState.PAUSED -> pausedLabel
                    PlayState.STOPPED -> stoppedLabel
                }

                // A non-null customLabel wins, e.g. PAUSED with customLabel "Buffering" writes
                // "Buffering" instead of pausedLabel.
                val finalLabel = state.customLabel ?: label

                LabelUpdater.setPlaybackLabel(
                    repository,
                    finalLabel
                )
            }

            is ActionStatus -> {
                when (state.action) {
                    ActionState.DOWNLOADING -> {
                        LabelUpdater.setActionLabel(repository, firstLabel)
                    }

                    ActionState.UPDATING -> {
                        LabelUpdater.setActionLabel(repository, secondLabel)
                    }

                    ActionState.SEARCHING -> Unit

                    ActionState.SCANNING -> {
                        val label = when (state.type) {
                            SearchType.MUSIC -> thirdLabel
                            SearchType.IMAGE -> fourthLabel
                            SearchType.APK -> fifthLabel
                            // A missing search type falls back to the same label as IMAGE.
                            null -> fourthLabel
                        }

                        LabelUpdater.setActionLabel(repository, label)
                    }
                }
            }

            else -> Unit
        }
    }
}
