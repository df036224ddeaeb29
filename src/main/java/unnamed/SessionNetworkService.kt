package unnamed

/** Sends locally recorded listening sessions to the server. */
class SessionNetworkService(@JvmField val api: ServerApi) {
    suspend fun sendSession(session: LocalSessionRequest): Result<Unit> = api.createLocalSession(session)

    suspend fun sendSessions(batch: LocalAllSessionsRequest): Result<LocalAllSessionsResponse> = api.createLocalAllSessions(batch)
}
