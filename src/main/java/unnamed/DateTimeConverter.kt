package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// A moment as read on the clock of one time zone.
data class DateTime(val localDateTime: LocalDateTime) {
    val date: LocalDate get() = localDateTime.date
}

// R8-merged holder: its date and duration formatting.
object DateTimeConverter {
    @JvmStatic
    fun toDateTime(instant: Instant, zone: TimeZone): DateTime = DateTime(instant.toLocalDateTime(zone))

    /** Whole seconds as "1h 2m 3s" with zero parts left out ("0s" for none), or as a clock ("1:02:03", "2:03") when compact is false. */
    @JvmStatic
    @JvmOverloads
    fun formatDuration(seconds: Double, compact: Boolean = true): String {
        val total = seconds.toLong().coerceAtLeast(0)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        if (!compact) return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
        return listOfNotNull(h.takeIf { it > 0 }?.let { "${it}h" }, m.takeIf { it > 0 }?.let { "${it}m" },
            s.takeIf { it > 0 || total == 0L }?.let { "${it}s" }).joinToString(" ")
    }
}
