package unnamed

import kotlin.time.Duration

import kotlin.time.Duration.Companion.milliseconds

// The book or episode that the player repository (NodeChain) loads is the player's state (PlayerUiState); its
// names for the fields that PlayerUiState names otherwise.
typealias BookState = PlayerUiState

val PlayerUiState.itemId: String? get() = mediaId

val PlayerUiState.episodeId: String? get() = variantId

val PlayerUiState.coverPath: String? get() = coverUrl

val PlayerUiState.position: Double get() = positionSeconds

val PlayerUiState.speed: ScaledPosition get() = playback

val PlayerUiState.progressInfo: TimeProgress? get() = progress

// A loaded state that is ready to play.
object ReadyValue

// A chapter of the loaded book, with its start and end as text and where it stands in the book (a PositionMark at its
// start, as the position follower finds it).
data class PlayerChapter(
    val id: Int,
    val start: Double,
    val end: Double,
    val startText: String,
    val endText: String,
    val title: String,
    val position: ChapterPosition,
) : PositionMark(start)

// The playback speed and sleep timer a loaded book starts with: the state's speed and timer (ms).
typealias SpeedOptions = ScaledPosition

fun SpeedOptions(speed: Float, timer: Duration): ScaledPosition = ScaledPosition(speed, timer.inWholeMilliseconds)

val ScaledPosition.timer: Duration get() = timerDuration.milliseconds

object PlaybackPositions {
    // The last chapter that starts at or before the time, or null before the first.
    @JvmStatic
    fun findChapter(chapters: List<PlayerChapter>, time: Double): PlayerChapter? = chapters.lastOrNull { it.start <= time }

    // The player's track item (ChapterItem) that holds the time: the tree's lookup (the last starting at or before it,
    // else the first).
    @JvmStatic
    fun findTrack(tracks: List<Any?>, time: Double): Any? = FormatHelpers.findLastAtOrBefore(tracks, time)
}

object Flags {
    // A SQLite boolean column: any value but 0 is set.
    @JvmStatic
    fun isSet(value: Long): Boolean = value != 0L
}

object DurationFormat {
    // Whole seconds as h:mm:ss (always with hours when asked), or mm:ss.
    @JvmStatic
    fun format(seconds: Double, withHours: Boolean): String {
        val total = seconds.toLong()
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (withHours || h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }
}
