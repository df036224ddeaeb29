/*
 * Lets Java callers reach Kotlin-only features (a suspending delay, nullable serializers, Duration
 * in milliseconds) and defines the body for creating a podcast, whose metadata is encoded through
 * MediaMetadataSerializer.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

// Kotlin-only app models and helpers.

object LibraryHelpers {
    /**
     * Kept as a lambda so Java can call it with an explicit continuation.
     */
    private val delayMillis: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) }

    fun toDelayMillis(duration: Duration): Long = duration.inWholeMilliseconds

    /**
     * Calls the suspend lambda as a two-argument function with the caller's continuation; returns
     * the suspension marker or the lambda's result.
     */
    @Suppress("UNCHECKED_CAST")
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        (delayMillis as (Long, Continuation<*>) -> Any?)(millis, continuation)

    /**
     * The cast to a non-null type lets the nullable wrapper serve any serializer.
     */
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable
}

object Log {
    /**
     * Returns Nothing, so it can stand where a value is expected.
     */
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

enum class ChapterPosition { First, Middle, Last }

class ErrorValue

@Suppress("UNCHECKED_CAST")
object MediaMetadataKSerializer : KSerializer<MediaMetadata> by (MediaMetadataSerializer.INSTANCE as KSerializer<MediaMetadata>)

@Serializable
data class PodcastMediaRequest(
    @Serializable(with = MediaMetadataKSerializer::class) val metadata: MediaMetadata,
    val autoDownloadEpisodes: Boolean,
)

@Serializable
data class CreatePodcastRequest(val path: String, val folderId: String?, val libraryId: String, val media: PodcastMediaRequest)
