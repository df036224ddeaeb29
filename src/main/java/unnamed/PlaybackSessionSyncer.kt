/*
 * Saves the current playback position as a local session row and later uploads rows with synced =
 * 0 to the server. syncBookSession and syncPodcastSession gather the user, settings and item data
 * and encode the metadata as JSON. They pass it to buildSession and upsert the row it returns.
 * syncUnsyncedSessions reads the unsynced rows and sends them. It marks successful rows synced
 * through markSynced and deletes those whose id differs from userSession.userId. toSessionDto
 * turns a stored row back into the server DTO.
 */
package unnamed

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.datetime.Clock
import kotlinx.datetime.toLocalDateTime

/**
 * Grava a sessão de reprodução ativa na tabela local `LocalSessionEntity`
 * e envia ao servidor as sessões ainda não sincronizadas.
 */
class PlaybackSessionSyncer(
    val rawTrackFetcher: TrackMediaApi,
    val playerStateStore: PlayerStateStore,
    val bookCache: BookCache,
    playbackRepository: PlaybackRepository,
    val sessionSyncer: ItemApiClient,
    val deviceInfo: DeviceInfo,
    val sessionNetwork: SessionNetworkService,
    val jsonConverter: JsonConverter,
    val userSession: UserSessionState,
    val localSessionReader: LocalSessionReader,
    database: AppDatabase,
) {

    val localSessionDao = database.localSessionDao
    val secondaryDao = database.progressQueries
    /**
     * Used only through tryLock, so a sync called while another is running skips its work instead
     * of waiting.
     */
    val syncMutex = Mutex()

    // ✅ SALVA BOOK
    suspend fun syncBookSession(snapshot: PlaybackSnapshot) {
        // firstOrNull suspends until each flow emits its first value, or gives null if the flow
        // completes empty.
        val user = playerStateStore.user.firstOrNull()
        val settings = playerStateStore.settings.firstOrNull()
        val itemEntity = bookCache.findItemEntity(snapshot.mediaId)
        val bookMedia = bookCache.loadBookMedia(snapshot.mediaId)
        // If any of these four is missing, nothing is saved and no error is raised.
        if (user == null || settings == null || itemEntity == null || bookMedia == null) return

        val mediaMetadata =
            jsonConverter.encode(BookMedia.Metadata.serializer(), bookMedia.metadata)

        val chaptersJson = jsonConverter.encode(
            ListSerializer(BookMedia.Chapter.serializer()),
            bookMedia.chapters
        )

        // An absent cover path becomes "" and an absent duration becomes 0.0. The chapters are
        // kept as JSON so toSessionDto can decode them later.
        val session = buildSession(
            coverPath = bookMedia.coverPath ?: "",
            duration = bookMedia.duration ?: 0.0,
            chaptersJson = chaptersJson,
            mediaType = "book",
            snapshot = snapshot,
            user = user,
            itemEntity = itemEntity,
            mediaMetadata = mediaMetadata,
            settings = settings
        )

        // The row id comes from userSession.userId in buildSession, so every save made under the
        // same value targets the same id.
        localSessionDao.upsertLocalSession(session)
    }

    // ✅ SALVA PODCAST
    suspend fun syncPodcastSession(snapshot: PlaybackSnapshot) {
        val user = playerStateStore.user.firstOrNull()
        val settings = playerStateStore.settings.firstOrNull()
        val itemEntity = bookCache.findItemEntity(snapshot.mediaId)
        // Only these three are required here. The podcast and the episode may each be null.
        if (user == null || settings == null || itemEntity == null) return
        val podcastEntity = bookCache.podcastCache.findPodcast(snapshot.mediaId)

        // Looks up the episode by snapshot.variantId. executeAsOneOrNull gives null when no row
        // matches.
        val episode = EpisodeByIdQuery(
            localSessionReader.queries,
            snapshot.variantId,
            EpisodeMapper()
        ).executeAsOneOrNull()
        val episodeEntity = episode?.let { localSessionReader.toEpisode(it) }

        // Sem podcast em cache, monta os metadados a partir do item
        val mediaInfoSource = podcastEntity?.mediaInfo ?: JsonPayload(
            title = itemEntity.title,
            author = itemEntity.author,
            description = itemEntity.description
        )

        val mediaMetadata =
            jsonConverter.encode(JsonPayload.serializer(), mediaInfoSource)

        // The duration is read from the "duration" field of the episode's audioTrack JSON. A
        // missing episode, a missing field or a non-numeric value each give 0.0.
        val session = buildSession(
            coverPath = podcastEntity?.coverPath ?: "",
            duration = episodeEntity?.audioTrack?.get("duration")?.jsonPrimitive?.doubleOrNull ?: 0.0,
            chaptersJson = null,
            mediaType = "podcast",
            snapshot = snapshot,
            user = user,
            itemEntity = itemEntity,
            mediaMetadata = mediaMetadata,
            settings = settings
        )

        localSessionDao.upsertLocalSession(session)
    }

    // ✅ SINCRONIZA (offline-first)
    suspend fun syncUnsyncedSessions() {
        // tryLock returns false while another sync holds the lock, so this call returns at once.
        if (!syncMutex.tryLock()) return
        try {
            val localSessions = Query(
                1016833989,
                arrayOf("LocalSessionEntity"),
                localSessionDao.driver,
                "LocalSessionEntity.sq",
                "allNotSync",
                "SELECT LocalSessionEntity.id, LocalSessionEntity.userId, LocalSessionEntity.libraryId, LocalSessionEntity.libraryItemId, LocalSessionEntity.episodeId, LocalSessionEntity.mediaType, LocalSessionEntity.mediaMetadata, LocalSessionEntity.chapters, LocalSessionEntity.displayTitle, LocalSessionEntity.displayAuthor, LocalSessionEntity.coverPath, LocalSessionEntity.duration, LocalSessionEntity.playMethod, LocalSessionEntity.mediaPlayer, LocalSessionEntity.deviceInfo, LocalSessionEntity.serverVersion, LocalSessionEntity.date, LocalSessionEntity.dayOfWeek, LocalSessionEntity.timeListening, LocalSessionEntity.startTime, LocalSessionEntity.currentTime, LocalSessionEntity.startedAt, LocalSessionEntity.updatedAt, LocalSessionEntity.synced FROM LocalSessionEntity WHERE synced = 0",
                LocalSessionMapper()
            ).executeAsList()

            // Exactly one row goes through sendSession. Zero rows or several rows take the batch
            // branch.
            if (localSessions.size == 1) {
                val entity = localSessions.first()
                val dto = entity.toSessionDto()

                val result = sessionNetwork.sendSession(dto)
                if (result.isSuccess) {
                    markSynced(entity)
                    // The row keyed by the current userSession.userId is kept, now with synced =
                    // 1. Rows with any other id are removed after a successful upload.
                    if (userSession.userId != entity.id) {
                        localSessionDao.deleteById(entity.id)
                    }
                }
            } else {
                // getOrNull turns a failed request into null. In that case nothing is marked or
                // deleted, and every row keeps synced = 0 for the next call.
                val bulkResponse = sessionNetwork.sendSessions(
                    SessionBatch(localSessions.map { it.toSessionDto() })
                ).getOrNull()

                // Processa resultados individuais
                bulkResponse?.results?.forEach { result ->
                    if (result.success) {
                        // Marking needs a row read above with the same id. The deletion below uses
                        // result.sessionId whether or not such a row was found.
                        localSessions.firstOrNull { it.id == result.sessionId }?.let { markSynced(it) }
                        if (result.sessionId != userSession.userId) {
                            localSessionDao.deleteById(result.sessionId)
                        }
                    }
                }
            }
        } finally {
            // finally releases the lock even when a request or a decode throws, so later syncs are
            // not blocked.
            syncMutex.unlock()
        }
    }

    // The sent row is marked synced only while it still holds what was sent: a save made during the
    // request (a new position, synced = 0) stays for the next sync.
    private fun markSynced(sent: LocalSessionEntity) {
        // For example, a row sent with updatedAt 1000 and then saved again during the request with
        // updatedAt 1500 matches no row here, so it stays unsynced. The bind indexes are
        // zero-based.
        localSessionDao.driver.execute(null, "UPDATE LocalSessionEntity SET synced = 1 WHERE id = ? AND updatedAt = ?", 2) {
            bindString(0, sent.id)
            bindLong(1, sent.updatedAt)
        }
        // A raw driver.execute does not notify listeners by itself, so queries on
        // LocalSessionEntity are told to re-run here.
        localSessionDao.notifyQueries(-1099585221) { emit -> emit("LocalSessionEntity") }
    }

    // ✅ CONVERSOR LocalSession → DTO para o servidor
    fun LocalSessionEntity.toSessionDto(): PlaybackSessionEntity {
        // A null or blank episodeId marks a book row, which syncBookSession encoded as
        // BookMedia.Metadata. Any other value is decoded as the JsonPayload that
        // syncPodcastSession wrote.
        val media = if (episodeId.isNullOrBlank()) {
            jsonConverter.decode(BookMedia.Metadata.serializer(), mediaMetadata) as Payload
        } else {
            jsonConverter.decode(JsonPayload.serializer(), mediaMetadata) as Payload
        }

        // Podcast rows store null chapters, and those stay null in the DTO.
        val chapterList = chapters?.let {
            jsonConverter.decode(
                ListSerializer(BookMedia.Chapter.serializer()),
                it
            )
        }

        val deviceDto = jsonConverter.decode(
            DeviceDetails.serializer(),
            deviceInfo
        ) as DeviceDetails

        // playMethod and timeListening are narrowed to Int with toInt(). The other fields are
        // copied one to one.
        return PlaybackSessionEntity(
            id = id,
            userId = userId,
            libraryId = libraryId,
            libraryItemId = libraryItemId,
            episodeId = episodeId,
            mediaType = mediaType,
            mediaMetadata = media,
            chapters = chapterList,
            displayTitle = displayTitle,
            displayAuthor = displayAuthor,
            coverPath = coverPath,
            duration = duration,
            playMethod = playMethod.toInt(),
            mediaPlayer = mediaPlayer,
            deviceInfo = deviceDto,
            serverVersion = serverVersion,
            date = date,
            dayOfWeek = dayOfWeek,
            timeListening = timeListening.toInt(),
            startTime = startTime,
            currentTime = currentTime,
            startedAt = startedAt,
            updatedAt = updatedAt
        )
    }

    // ✅ BUILD SESSION LOCAL
    fun buildSession(
        coverPath: String,
        duration: Double,
        chaptersJson: String?,
        mediaType: String,
        snapshot: PlaybackSnapshot,
        user: PlayerStateSnapshot,
        itemEntity: LibraryItemEntity,
        mediaMetadata: String,
        settings: PlayerSettingsSnapshot
    ): LocalSessionEntity {

        // The saved time is the position plus the clip start. For example, 30.0 seconds into a
        // clip starting at 600.0 gives 630.0. With no clip, the offset is 0.0.
        val position = snapshot.positionSeconds
        val offset = snapshot.clipRange?.start ?: 0.0
        val total = position + offset

        // Obtém o id do dispositivo de forma bloqueante
        val deviceId = runBlocking { sessionSyncer.store.getOrCreateDeviceId() }

        // The device JSON is rebuilt on every save. Its id comes from the runBlocking call above,
        // which blocks the calling thread until the id is read or created.
        val deviceJson = jsonConverter.encode(
            DeviceDetails.serializer(),
            DeviceDetails(
                id = deviceId,
                sdkVersion = deviceInfo.sdkVersion,
                clientName = deviceInfo.clientName
            )
        )

        // One instant feeds the date, the weekday and both timestamps, so they always agree. The
        // date uses the system default time zone.
        val now = Clock.System.now()
        val dateTime = now.toLocalDateTime(TimeZones.systemDefault())
        val nowMs = now.toEpochMilliseconds()

        // The fixed values are timeListening 0, startedAt equal to updatedAt, and synced 0, so
        // each save queues the row for the next sync. dayOfWeek.value runs from 1 to 7, and
        // subtracting 1 gives an index from 0 to 6 into Weekday.days. Wednesday, value 3, gives
        // index 2.
        return LocalSessionEntity(
            id = userSession.userId,
            userId = user.id,
            libraryId = itemEntity.libraryId,
            libraryItemId = itemEntity.id,
            episodeId = snapshot.variantId,

            mediaType = mediaType,
            mediaMetadata = mediaMetadata,
            chapters = chaptersJson,

            displayTitle = itemEntity.title,
            displayAuthor = snapshot.author,
            coverPath = coverPath,
            duration = duration,

            playMethod = 3,
            mediaPlayer = "media3_1.11.0",
            deviceInfo = deviceJson,
            serverVersion = settings.serverVersion,

            date = dateTime.date.toString(),
            dayOfWeek = Weekday.days[
                dateTime.dayOfWeek.value - 1
            ].toString(),

            timeListening = 0,
            startTime = total,
            currentTime = total,

            startedAt = nowMs,
            updatedAt = nowMs,

            synced = 0L
        )
    }
}
