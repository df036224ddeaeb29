/*
 * Turns backend data into display models: backup batches become sorted ItemRecord rows, a cron
 * spec becomes an updated ScheduleEntry with a formatted next run time, and playback session rows
 * become MediaItem objects. All user-facing text goes through the shared MediaFormatter, which
 * also supplies the Android context for string resources. The three methods keep no state between
 * calls and can be called in any order.
 */
package unnamed

import dev.halim.shelfdroid.R
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Instant

class MediaItemMapper(private val formatter: MediaFormatter) {

    /**
     * Sorts with ItemComparator(8), then maps each item to an ItemRecord with preformatted size,
     * creation time and download text; an empty batch gives an empty list.
     */
    suspend fun collectEntries(batch: ItemBatch): List<ItemRecord> {
        val sorted = batch.items.sortedWith(ItemComparator(8))
        val out = mutableListOf<ItemRecord>()
        for (item in sorted) {
            val id = item.id
            val name = item.name
            val sizeText = ByteSizes.formatByteSize(item.size)
            val createdText = formatter.formatDateTime(item.createdAt, true)
            val description = item.description
            val downloadText = formatter.downloadBackup(item.id)
            out += ItemRecord(id, name, sizeText, createdText, description, downloadText)
        }
        return out
    }

    @OptIn(ExperimentalTime::class)
    fun computeNextRun(entry: ScheduleEntry, spec: CronSpec): ScheduleEntry {
        val cron = spec.cronExpression
        var nextRun = ""
        if (cron.isNotBlank()) {
            // Cron fields: minute, hour, day of month, month, day of week
            val fields = cron.trim().split(Regex("\\s+"))
            if (fields.size >= 5) {
                val minute = fields[0].toIntOrNull()
                val hour = fields[1].toIntOrNull()
                if (minute != null && hour != null) {
                    val dayOfWeekField = fields[4]
                    val timeZone = TimeZone.currentSystemDefault()
                    val now = Instant.fromEpochMilliseconds(System.currentTimeMillis())
                    val local = now.toLocalDateTime(timeZone)
                    // The LocalDateTime constructor throws if the hour or minute is out of range,
                    // for example hour 24.
                    var next = LocalDateTime(local.year, local.month, local.dayOfMonth, hour, minute)
                    // A time at or before now rolls to the same clock time tomorrow, so "0 9 * *
                    // *" read at 09:00 gives 09:00 the next day.
                    if (next.toInstant(timeZone).toEpochMilliseconds() <= now.toEpochMilliseconds()) {
                        val date = next.date.plus(1, DateTimeUnit.DAY)
                        next = LocalDateTime(date.year, date.month, date.dayOfMonth, hour, minute)
                    }
                    when {
                        dayOfWeekField == "*" -> {
                            val nextInstant = next.toInstant(timeZone)
                            nextRun = formatter.formatDateTime(nextInstant.toEpochMilliseconds(), true)
                        }
                        else -> {
                            val dayNumber = dayOfWeekField.toIntOrNull()
                            // A day-of-week such as "1-5" is not an integer and leaves nextRun
                            // empty.
                            if (dayNumber != null) {
                                // Cron counts Sunday as 0, the enum starts at Monday
                                val targetOrdinal = (dayNumber + 6) % 7
                                var attempts = 0
                                // Seven steps reach any weekday, and the cap of 8 ends the loop if
                                // the ordinal can never match. Example: "30 2 * * 1" read on a
                                // Wednesday starts at Thursday 02:30 and stops at Monday 02:30.
                                while (next.dayOfWeek.ordinal != targetOrdinal && attempts < 8) {
                                    val date = next.date.plus(1, DateTimeUnit.DAY)
                                    next = LocalDateTime(date.year, date.month, date.dayOfMonth, hour, minute)
                                    attempts++
                                }
                                val nextInstant = next.toInstant(timeZone)
                                nextRun = formatter.formatDateTime(nextInstant.toEpochMilliseconds(), true)
                            }
                        }
                    }
                }
            }
        }
        return entry.copy(
            hasSchedule = cron.isNotBlank(),
            cronExpression = cron,
            nextRun = nextRun,
            backupsToKeep = spec.backupsToKeep,
            maxBackupSize = spec.maxBackupSize
        )
    }

    fun toMediaItems(list: List<MediaRow>): ArrayList<MediaItem> = ArrayList<MediaItem>(list.size).also { result ->
        for (row in list) {
            val type = row.mediaType
            val updatedAt = row.updatedAt
            val startedAt = row.startedAt
            // Matches the type case-insensitively against each MediaKind value, falling back to
            // UNKNOWN.
            val kind = MediaKind.all.find {
                it.value.equals(type, ignoreCase = true)
            } ?: MediaKind.UNKNOWN
            val authors = if (kind == MediaKind.Book) {
                // Only books get authors, joined with ", "; if the metadata is not an AudioTag,
                // the failed cast is caught and the text is empty.
                runCatching {
                    (row.mediaMetadata as AudioTag).authors.joinToString()
                }.getOrElse {
                    ""
                }
            } else
                ""
            val cover = row.coverPath?.let { formatter.coverUrl(it, null) } ?: ""
            val titleInfo = TitleInfo(row.displayTitle, row.displayAuthor, authors, cover)
            val device = row.deviceInfo
            // Rows with both manufacturer and model are described by OS and model; all others by
            // browser name and version.
            val trackInfo = if (device.manufacturer != null && device.model != null) {
                val osText = device.osName + " " + device.osVersion
                val clientText = device.clientName + " " + device.clientVersion
                val modelText = device.manufacturer + " " + device.model
                TrackInfo(clientText, osText, modelText, device.address)
            } else {
                val browserText = device.browserName + " " + device.browserVersion
                val clientText = device.clientName + " " + device.clientVersion
                TrackInfo(client = clientText, platform = browserText, address = device.address)
            }
            // A null listening time shows as "0s".
            val listened = row.timeListening?.let { DateTimeConverter.formatDuration(it.toDouble()) } ?: "0s"
            val currentTime = row.currentTime
            val startedText = formatter.formatDateTime(startedAt, true)
            val updatedText = formatter.formatDateTime(updatedAt, true)
            val startTimeText = formatter.formatValue(row.startTime)
            val currentTimeText = formatter.formatValue(row.currentTime)
            val rangeText = formatter.formatTimeRange(startedAt, updatedAt)
            val timingInfo = TimingInfo(listened, currentTime, startedText, updatedText, startTimeText, currentTimeText, rangeText)
            val account = row.user
            val externalRef = ExternalRef(account?.id, account?.name)
            val player = row.mediaPlayer
            val playMethod = row.playMethod
            // Codes 0 to 3 map to localized labels; any other code shows the unknown label.
            val playMethodText = when (playMethod) {
                0 -> formatter.context.getString(R.string.direct_play)
                1 -> formatter.context.getString(R.string.direct_stream)
                2 -> formatter.context.getString(R.string.transcode)
                3 -> formatter.context.getString(R.string.local)
                else -> formatter.context.getString(R.string.unknown)
            }
            val displayInfo = DisplayInfo(player, playMethodText)
            result += MediaItem(row.id, titleInfo, trackInfo, timingInfo, externalRef, displayInfo)
        }
    }
}
