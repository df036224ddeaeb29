package unnamed

import app.cash.sqldelight.db.SqlCursor

// A query's row mapper, one kind per query (R8-merged); kind 29 reads a library's folders column (FolderQuery) as a
// FolderRow. The other kinds are not written yet.
class RowMapper(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(cursor: Any?): Any? = when (kind.toInt()) {
        29 -> FolderRow((cursor as SqlCursor).getString(0)!!)
        else -> throw UnsupportedOperationException("RowMapper kind $kind")
    }
}
