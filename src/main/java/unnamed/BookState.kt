package unnamed

import kotlin.time.Duration

// The state of the book or episode the player loads: what plays, its tracks, chapters, bookmarks and seek settings.
class BookState(
    @JvmField val status: Any?,
    @JvmField val itemId: String?,
    @JvmField val episodeId: String?,
    @JvmField val author: String?,
    @JvmField val title: String?,
    @JvmField val coverPath: String?,
    @JvmField val position: Double,
    @JvmField val tracks: List<Any?>,
    @JvmField val currentTrack: Any?,
    @JvmField val chapters: List<PlayerChapter>,
    @JvmField val currentChapter: PlayerChapter?,
    @JvmField val progressInfo: Any?,
    @JvmField val speed: SpeedOptions?,
    @JvmField val bookmarks: List<BookmarkItem>,
    @JvmField val pending: Any?,
    @JvmField val session: Any?,
    @JvmField val seekInterval: Int,
    @JvmField val seekMode: Any?,
) {
    // A set bit of mask takes the field's default; bits count the fields in order, with two unused at 1 and 2.
    @Suppress("UNCHECKED_CAST")
    constructor(
        status: Any?, itemId: String?, episodeId: String?, author: String?, title: String?, coverPath: String?,
        position: Double, tracks: List<*>?, currentTrack: Any?, chapters: List<*>?, currentChapter: PlayerChapter?,
        speed: SpeedOptions?, bookmarks: List<*>?, session: Any?, seekInterval: Int, seekMode: Any?, mask: Int,
    ) : this(
        if (mask and 1 != 0) null else status,
        if (mask and (1 shl 3) != 0) null else itemId,
        if (mask and (1 shl 4) != 0) null else episodeId,
        if (mask and (1 shl 5) != 0) null else author,
        if (mask and (1 shl 6) != 0) null else title,
        if (mask and (1 shl 7) != 0) null else coverPath,
        if (mask and (1 shl 8) != 0) 0.0 else position,
        if (mask and (1 shl 9) != 0 || tracks == null) emptyList() else tracks,
        if (mask and (1 shl 10) != 0) null else currentTrack,
        if (mask and (1 shl 11) != 0 || chapters == null) emptyList() else chapters as List<PlayerChapter>,
        if (mask and (1 shl 12) != 0) null else currentChapter,
        null,
        if (mask and (1 shl 14) != 0) null else speed,
        if (mask and (1 shl 15) != 0 || bookmarks == null) emptyList() else bookmarks as List<BookmarkItem>,
        null,
        if (mask and (1 shl 17) != 0) null else session,
        if (mask and (1 shl 18) != 0) 0 else seekInterval,
        if (mask and (1 shl 19) != 0) null else seekMode,
    )

    companion object {
        // A set bit of mask keeps the state's own field (bits as in the constructor); no caller replaces fields 1 and 2.
        @JvmStatic
        fun copy(
            s: BookState, status: Any?, unused1: Any?, unused2: Any?, title: String?, position: Double, currentTrack: Any?,
            currentChapter: PlayerChapter?, progressInfo: Any?, speed: SpeedOptions?, bookmarks: List<BookmarkItem>?,
            pending: Any?, seekInterval: Int, seekMode: Any?, mask: Int,
        ): BookState = BookState(
            if (mask and 1 != 0) s.status else status,
            s.itemId, s.episodeId, s.author,
            if (mask and (1 shl 6) != 0) s.title else title,
            s.coverPath,
            if (mask and (1 shl 8) != 0) s.position else position,
            s.tracks,
            if (mask and (1 shl 10) != 0) s.currentTrack else currentTrack,
            s.chapters,
            if (mask and (1 shl 12) != 0) s.currentChapter else currentChapter,
            if (mask and (1 shl 13) != 0) s.progressInfo else progressInfo,
            if (mask and (1 shl 14) != 0) s.speed else speed,
            if (mask and (1 shl 15) != 0) s.bookmarks else bookmarks ?: emptyList(),
            if (mask and (1 shl 16) != 0) s.pending else pending,
            s.session,
            if (mask and (1 shl 18) != 0) s.seekInterval else seekInterval,
            if (mask and (1 shl 19) != 0) s.seekMode else seekMode,
        )
    }
}

// A loaded state that is ready to play.
object ReadyValue

// A chapter of the loaded book, with its start and end as text and where it stands in the book.
data class PlayerChapter(
    val id: Int,
    val start: Double,
    val end: Double,
    val startText: String,
    val endText: String,
    val title: String,
    val position: ChapterPosition,
)

// The playback speed and sleep timer a loaded book starts with.
data class SpeedOptions(val speed: Float, val timer: Duration)

object PlaybackPositions {
    // The last chapter that starts at or before the time, or null before the first.
    @JvmStatic
    fun findChapter(chapters: List<PlayerChapter>, time: Double): PlayerChapter? = chapters.lastOrNull { it.start <= time }

    // The player's track item (ChapterItem) that holds the time: the last starting at or before it, else the first.
    @JvmStatic
    fun findTrack(tracks: List<Any?>, time: Double): Any? =
        tracks.lastOrNull { (it as ChapterItem).start <= time } ?: tracks.firstOrNull()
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
