package unnamed

/** Sends locally recorded listening sessions to the server: the ServerApi itself, under the name PlaybackSessionSyncer gives it. */
typealias SessionNetworkService = ServerApi

suspend fun ServerApi.sendSession(session: LocalSessionRequest): Result<Unit> = createLocalSession(session)

suspend fun ServerApi.sendSessions(batch: LocalAllSessionsRequest): Result<LocalAllSessionsResponse> = createLocalAllSessions(batch)
