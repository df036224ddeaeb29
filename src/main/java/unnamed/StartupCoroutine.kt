/*
 * startupSession waits for startup readiness, then collects preference changes conflated so a slow
 * collector sees only the latest. startupReadState returns a closed state unchanged,
 * FailedSessionState with -1 when connect throws, otherwise loadState(false).
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.Deferred

suspend fun startupSession(session: SessionManager) {
    (session.startup.ready as Deferred<*>).await()
    session.preferences().changes.buffer(Channel.CONFLATED).collect(SessionCollector(session, 1))
}

suspend fun startupReadState(session: SessionManager): SessionState {
    val status = session.status
    if (status.current() is ClosedSessionState) {
        return status.current()
    }
    try {
        session.connect()
    } catch (e: Throwable) {
        return FailedSessionState(e, -1)
    }
    return session.loadState(false)
}
