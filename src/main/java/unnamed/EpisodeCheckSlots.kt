/*
 * Runs the new-episode check for a podcast form as one suspend step: parse the limit text, persist
 * a changed limit through the feed repository, ask the episode repository to refresh with that
 * limit, then fetch fresh podcast details to cache and merge into the form. The repositories are
 * read from the source, lookup, cache, pending and factories members and cast at use, so each must
 * hold the expected repository type. Every exit returns an EpisodeCheckResult that pairs the
 * current form with the user messages gathered up to that point.
 */
package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import java.io.IOException
import java.io.InputStream
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.internal.http.HttpMethod
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlDriver
import okio.buffer
import androidx.compose.ui.unit.Density

// The podcast's check for new episodes (split out of ModuleRegistry).
class EpisodeCheckSlots : RegistrySlots() {
    /**
     * Validates the episode limit, saves it if it changed, and refreshes episodes with it. A
     * failed step returns the form together with the messages gathered so far.
     */
    suspend fun checkForNewEpisodes(form: PodcastForm): EpisodeCheckResult {
        var podcast: PodcastForm
        // Trimming happens before parsing, so surrounding spaces never make the input invalid;
        // "12a" or an empty field gives null and takes the error exit below.
        val parsed = StringOps.toIntOrNull(TextOps.trim(form.episodeSettings.limitInput).toString())
        val limit: ParsedLimit? = if (parsed != null) {
            val value: Int = parsed
            // A negative limit is reset to 3 with a warning. Text that is not a number ends the
            // check with an error. An input of " 5 " gives 5.
            if (value < 0) {
                ParsedLimit("3", 3, "Episode limit cannot be negative. Reset to 3.")
            } else {
                ParsedLimit(value.toString(), value, null)
            }
        } else {
            null
        }
        val settings = form.episodeSettings
        if (limit == null) {
            // Nothing has been gathered yet, so the error message is the only one returned.
            return EpisodeCheckResult(
                PodcastForm.copyOf(
                    form, null, null, null, null, null, null, null, null, null,
                    EpisodeSettings.copyOf(settings, 0L, null, null, false, 7), null, null, false, false, false,
                    null, null, 67043327,
                ),
                ListOps.singleton(ErrorMessage("Enter a valid episode limit.")),
            )
        }
        // The normalized text goes into the settings copy here, "5" for " 5 " and "3" for "-2".
        podcast = PodcastForm.copyOf(
            form, null, null, null, null, null, null, null, null, null,
            EpisodeSettings.copyOf(settings, 0L, null, limit.text, false, 11), null, null, false, false, false,
            null, null, 67043327,
        )
        val updated = podcast.episodeSettings
        val messages = ArrayList<Any?>()
        val warning = limit.warning
        if (warning != null) {
            messages.add(ErrorMessage(warning))
        }
        // Without a pending limit the saved one is used, and a saved limit of 0 or less counts as
        // none.
        var pendingLimit: Long? = updated.pendingLimit
        val savedLimit = updated.savedLimit
        // For example, no pending limit and a saved limit of 10 gives 10, equal to the saved
        // value, so no write happens; a saved limit of 0 gives null, also no write.
        if (pendingLimit == null) {
            pendingLimit = savedLimit
            if (savedLimit <= 0L) {
                pendingLimit = null
            }
        }
        // The setting is written only when the limit actually changes.
        if (pendingLimit != null && pendingLimit != savedLimit) {
            val feeds = source as FeedRepository
            val podcastId = podcast.id
            // Only the episode limit is filled in the settings change; every other field is null.
            val change = FeedSettings(null, null, null, pendingLimit, null, null, null, null, 247)
            val saved = feeds.updateSettings(podcastId, change)
            // A failed save stops here, before any refresh, and adds the exception's message
            // (empty when it has none) to the messages.
            if (saved.isFailure) {
                val error = saved.exceptionOrNull()
                return EpisodeCheckResult(
                    PodcastForm.copyOf(
                        podcast, null, null, null, null, null, null, null, null, null,
                        EpisodeSettings.copyOf(podcast.episodeSettings, 0L, null, null, false, 7), null, null,
                        false, false, false, null, null, 67043327,
                    ),
                    CollectionOps.withItem(ErrorMessage(error?.message ?: ""), messages),
                )
            }
            // After a successful save the new limit is passed to the settings copy in both limit
            // positions.
            podcast = PodcastForm.copyOf(
                podcast, null, null, null, null, null, null, null, null, null,
                EpisodeSettings.copyOf(podcast.episodeSettings, pendingLimit, pendingLimit, null, false, 12), null,
                null, false, false, false, null, null, 67043327,
            )
        }
        val episodes = lookup as EpisodeRepository
        val refreshId = podcast.id
        // The refresh count is the limit parsed from the input, not pendingLimit, so a reset
        // warning still refreshes with 3.
        val count = limit.value
        val found = episodes.refresh(refreshId, count)
        // A failed refresh returns before the details fetch, so the cache and the merge are
        // skipped.
        if (found.isFailure) {
            val error = found.exceptionOrNull()
            return EpisodeCheckResult(
                PodcastForm.copyOf(
                    podcast, null, null, null, null, null, null, null, null, null,
                    EpisodeSettings.copyOf(podcast.episodeSettings, 0L, null, null, false, 7), null, null, false,
                    false, false, null, null, 67043327,
                ),
                CollectionOps.withItem(ErrorMessage(error?.message ?: ""), messages),
            )
        }
        val library = cache as LibraryRepository
        val detailsId = podcast.id
        // A failed detail fetch is ignored. The form is simply not merged with fresh details.
        val details = library.fetchPodcast(detailsId)
        // getOrNull yields null on failure; otherwise the details are cached first and then
        // merged, and the merged form replaces the working copy for the final result.
        val podcastDetails = details.getOrNull() as PodcastDetails?
        if (podcastDetails != null) {
            (pending as PodcastCache).put(podcastDetails)
            podcast = (factories as PodcastMapper).merge(podcast, podcastDetails) as PodcastForm
        }
        // getOrThrow cannot throw here, because failure was handled above.
        val newCount = (found.getOrThrow() as Number).toInt()
        // A count of 0 gives the info message; 4 gives "Found 4 new episodes." as a success
        // message.
        val message: Any = if (newCount == 0) {
            InfoMessage("No new episodes found.")
        } else {
            SuccessMessage("Found $newCount new episodes.")
        }
        return EpisodeCheckResult(
            PodcastForm.copyOf(
                podcast, null, null, null, null, null, null, null, null, null,
                EpisodeSettings.copyOf(podcast.episodeSettings, 0L, null, null, false, 7), null, null, false, false,
                false, null, null, 67043327,
            ),
            CollectionOps.withItem(message, messages),
        )
    }
}
