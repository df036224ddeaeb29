/*
 * Builds display strings and server URLs for media items. The companion object holds stateless
 * helpers: an activity pending intent for a media id, duration and elapsed-time formatters, date
 * and time formatters that convert epoch milliseconds to local time in the system default zone,
 * and a cover URL builder. The instance methods read the auth token from the store on the IO
 * dispatcher and attach it as a token query parameter to a path on the configured base URL. When
 * that base URL does not convert to a URI, ServerUrl.DEFAULT is used instead.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemApiClient(val store: AudiobookSyncClient, val context: Context) {
    companion object {
        // ── Pending-intent helper ───────────────────────────────────────────

        @JvmStatic
        fun createMediaIntent(context: Context, action: String, mediaId: String): PendingIntent {
            // Every call uses request code 0, and Intent equality ignores extras. So intents with
            // the same action match one another, and FLAG_UPDATE_CURRENT replaces the earlier
            // media_id rather than creating a second pending intent.
            val mainIntent = Intent(action).apply {
                setPackage(context.packageName) // Explicitly target our app
                putExtra("media_id", mediaId)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // FLAG_IMMUTABLE stops the receiver of the pending intent from filling in or changing
            // the wrapped intent.
            val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            return PendingIntent.getActivity(context, 0, mainIntent, flags)
        }

        // ── Value formatters ────────────────────────────────────────────────

        fun formatValue(am: ItemApiClient, d: Double) = DateTimeConverter.formatDuration(d, false)

        /**
         * Fractions are truncated and leftover seconds are dropped, so 3725.9 gives "1 hours 2
         * minutes". Units are always plural. Anything under 60 seconds returns an empty string.
         */
        fun formatHoursMinutes(d: Double): String {
            val longSec = d.toLong()
            val hours = longSec / 3600
            val minutes = (longSec % 3600) / 60
            when {
                hours > 0 && minutes > 0 -> return "$hours hours $minutes minutes"
                hours > 0 -> return "$hours hours"
                minutes > 0 -> return "$minutes minutes"
            }
            return ""
        }

        // ── Time formatters ───────────────────────────────────────────────

        fun formatElapsed(seconds: Long): String {
            // A year is counted as a fixed 365 days, with no leap years. Zero-valued units are
            // left out, so 90061 gives "1 day 1 hour 1 minute 1 second" and 0 gives an empty
            // string.
            val years = seconds / 31_536_000
            var remaining = seconds % 31_536_000
            val days = remaining / 86_400
            remaining %= 86_400
            val hours = remaining / 3_600
            remaining %= 3_600
            val minutes = remaining / 60
            val secs = remaining % 60

            return listOfNotNull(
                years.takeIf { it > 0 }?.let { "$it year" + if (it > 1) "s" else "" },
                days.takeIf { it > 0 }?.let { "$it day" + if (it > 1) "s" else "" },
                hours.takeIf { it > 0 }?.let { "$it hour" + if (it > 1) "s" else "" },
                minutes.takeIf { it > 0 }?.let { "$it minute" + if (it > 1) "s" else "" },
                secs.takeIf { it > 0 }?.let { "$it second" + if (it > 1) "s" else "" }
            ).joinToString(" ")
        }

        fun amPmMarker(io: DateTime): String {
            val h = io.localDateTime.hour
            return if (h < 12) "AM" else "PM"
        }

        /**
         * Three layouts are possible. Same day and same marker gives "9.05 – 10.30 AM, date". Same
         * day with different markers gives "11.30 AM–1.15 PM, date". Different days give "start AM
         * – end PM, date". The date label always comes from the end time, so a range spanning
         * several days never shows its start date.
         */
        fun formatTimeRange(am: ItemApiClient, startMs: Long, endMs: Long): String {
            val zone = TimeZones.systemDefault()
            val locale = Locale.getDefault()
            val start = DateTimeConverter.toDateTime(InstantFactory.fromEpochMillis(startMs), zone)
            val end = DateTimeConverter.toDateTime(InstantFactory.fromEpochMillis(endMs), zone)
            if (start.date == end.date) {
                val startTime = formatTime(start)
                val endTime = formatTime(end)
                val amPm = amPmMarker(start)
                val endAmPm = amPmMarker(end)
                if (amPm == endAmPm) {
                    val dateLabel = formatDate(end, locale)
                    return "$startTime \u2013 $endTime $amPm, $dateLabel"
                }
                val dateLabel = formatDate(end, locale)
                return "$startTime $amPm\u2013$endTime $endAmPm, $dateLabel"
            }
            val startTime = formatTime(start)
            val amPm = amPmMarker(start)
            val endTime = formatTime(end)
            val endAmPm = amPmMarker(end)
            val dateLabel = formatDate(end, locale)
            return "$startTime $amPm \u2013 $endTime $endAmPm, $dateLabel"
        }


        /**
         * The month name is taken from the MonthName entry at month.value minus 1. It is
         * lowercased and then has its first character title-cased in the given locale.
         */
        fun formatDate(io: DateTime, locale: Locale): String {
            val k = io.localDateTime
            val day   = k.dayOfMonth
            val month = MonthName.entries[k.month.value - 1].name.lowercase()
                .replaceFirstChar { it.titlecase(locale) }
            return "$day $month ${k.year}"
        }

        /**
         * Converts to a 12-hour clock with a dot separator and two-digit minutes. For example,
         * 13:05 becomes "1.05" and 00:07 becomes "12.07". The AM/PM marker is added separately by
         * amPmMarker.
         */
        fun formatTime(io: DateTime): String {
            val k  = io.localDateTime
            val h  = k.hour % 12
            val h12 = if (h == 0) 12 else h
            return "$h12." + k.minute.toString().padStart(2, '0')
        }

        // ── String helpers & URL utilities ────────────────────────────────

        fun pipeJoin(a: String, b: String?) =
            if (b != null) "$a|$b" else a

        /**
         * The v query is added only when updatedAt is positive. A null or zero value gives the
         * bare cover path, and any change in updatedAt changes the URL.
         */
        fun coverUrl(itemId: String, updatedAt: Long?): String {
            val baseUri = AudiobookSyncClient.baseUrl.toUri() ?: ServerUrl.DEFAULT
            val path    = "/api/items/$itemId/cover"
            val query   = updatedAt?.takeIf { it > 0 }?.let { "v=$it" }
            return baseUri.buildUri(path, query)
        }

        // ── Relative time ─────────────────────────────────────────────────

        fun relativeTime(timestampMs: Long?): String {
            return if (timestampMs == null) "" else
                DateUtils.getRelativeTimeSpanString(
                    timestampMs,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                ).toString()
        }

        fun formatDateTime(ms: Long, includeTime: Boolean): String {
            val instant = InstantFactory.fromEpochMillis(ms)
            val io = DateTimeConverter.toDateTime(instant, TimeZones.systemDefault()).localDateTime

            val monthName = MonthName.entries[io.month.value - 1]
                .name.lowercase().replaceFirstChar { it.titlecase(Locale.getDefault()) }
            val dateStr = "${io.dayOfMonth} $monthName ${io.year}"
            if (!includeTime) return dateStr

            // Midnight maps to 12 and hours 13 to 23 drop by 12, while noon stays 12 and takes PM.
            // For example, 13:05 becomes "1:05PM", with no space before the marker and a colon
            // rather than the dot used by formatTime.
            val h24 = io.hour
            val h12 = when {
                h24 == 0 -> 12
                h24 > 12 -> h24 - 12
                else -> h24
            }
            val amPm = if (h24 < 12) "AM" else "PM"
            val timeStr = "%d:%02d%s".format(h12, io.minute, amPm)

            return "$dateStr $timeStr"
        }

        /**
         * Null or blank input returns null. If parsing or formatting throws, the original string
         * is returned unchanged.
         */
        fun formatIsoDate(isoStr: String?): String? {
            if (isoStr.isNullOrBlank()) return null
            return runCatching {
                formatDateTime(InstantFactory.parse(isoStr).toEpochMilliseconds(), true)
            }.getOrNull() ?: isoStr // fallback to raw string on error
        }
    }

    /**
     * Only builds the URL and performs no request. The token is read from the store on the IO
     * dispatcher and appended as a query parameter.
     */
    suspend fun downloadItemFile(itemId: String, fileId: String): String {
        val baseUri = AudiobookSyncClient.baseUrl.toUri() ?: ServerUrl.DEFAULT
        val path    = "/api/items/$itemId/file/$fileId/download"
        val token   = withContext(Dispatchers.IO) { store.authToken() }
        return baseUri.buildUri(path, "token=$token")
    }

    suspend fun downloadBackup(backupId: String): String {
        val baseUri = AudiobookSyncClient.baseUrl.toUri() ?: ServerUrl.DEFAULT
        val path    = "/api/backups/$backupId/download"
        val token   = withContext(Dispatchers.IO) { store.authToken() }
        return baseUri.buildUri(path, "token=$token")
    }

    /**
     * The caller supplies the full path. Only the token query is added to it.
     */
    suspend fun requestWithToken(path: String): String {
        val baseUri = AudiobookSyncClient.baseUrl.toUri() ?: ServerUrl.DEFAULT
        val token   = withContext(Dispatchers.IO) { store.authToken() }
        return baseUri.buildUri(path, "token=$token")
    }
}
