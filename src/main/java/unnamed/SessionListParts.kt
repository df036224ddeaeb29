package unnamed

import app.cash.sqldelight.db.SqlCursor
import kotlinx.coroutines.flow.Flow

// The names that the listening sessions' repository (SessionListSlots) reads, joined to the built classes that hold
// them: its users' queries are the users repository's (UserEntity), a page of sessions is the server's SessionsResponse,
// and its statuses are the screens' idle and removed ones.
typealias DatabaseHolder = UserRepository
typealias UserQueries = LocalDataDao
typealias PagedResponse = SessionsResponse
typealias DataFlow = Flow<Any?>
typealias LoadDone = IdleStatus
typealias DeleteDone = RemovedStatus

// The sessions deleted in one call, by id.
fun IdBatch(ids: List<*>) = DeleteSessionsRequest(ids.map { it as String })

val SessionsResponse.limit: Int get() = numPages

val SessionsResponse.items: List<*> get() = sessions

// ServerApi's getSessionsByUpdatedAt as a suspend call (the list always sorted by updatedAt, newest first).
suspend fun ServerApi.getSessionsByUpdatedAt(itemsPerPage: Int, page: Int, user: String?): Result<SessionsResponse> =
    getSessions(itemsPerPage, page, "updatedAt", user, 1)

// The sessions list's page size (mode, the items per page) and the user it is filtered to, kept in the settings store.
data class PageSelection(val mode: Int = 10, val userId: String? = null) {
    companion object {
        // A set bit i + 1 of mask keeps the selection's own value for the i-th argument.
        fun copyOf(s: PageSelection, mode: Int, userId: String?, mask: Int) =
            PageSelection(if (mask and 1 != 0) s.mode else mode, if (mask and 2 != 0) s.userId else userId)
    }
}

// A page of the list: the number of items, of pages, the page (from 0) and the page as shown (from 1).
data class Paging(val total: Int, val numPages: Int, val page: Int, val number: Int)

// The list's user filter: the user picked and the users to pick from (mask: the defaults of the call; both are given).
data class UserFilter(val selected: UserOption, val options: List<*>) {
    constructor(selected: UserOption, options: List<*>, @Suppress("UNUSED_PARAMETER") mask: Int) : this(selected, options)
}

// The defaults of UserEntity's all query: its rows as UserRow (UserRowMapper).
object UserMapperDefaults

// The row mapper of UserEntity's all query: its ten columns, the JSON and list ones as text.
class UserRowMapper(@JvmField val queries: UserQueries, @JvmField val kind: Byte) : (SqlCursor) -> UserRow {
    override fun invoke(c: SqlCursor) = UserRow(c.getString(0)!!, c.getString(1)!!, c.getString(2), c.getString(3)!!,
        c.getLong(4) == 1L, c.getLong(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9))
}

// The mappers of the sessions list: the server's sessions are its items (MediaRow is a ListItem).
object Mappers {
    @JvmField val itemMapper = this

    fun mapAll(sessions: List<*>): List<MediaRow> = sessions.map { it as MediaRow }
}

// The listening sessions' repository over its five slots: the server, the users repository (its UserEntity queries),
// the mappers, the settings store and its page selection.
fun sessionListSlots(api: ServerApi, database: AppDatabase, store: PreferenceStore) = SessionListSlots().also {
    it.source = api
    it.lookup = UserListRepository(api, database)
    it.cache = Mappers
    it.factories = store
    it.pending = store.pageFlow
}
