package unnamed

import app.cash.sqldelight.db.SqlCursor

// A query's row mapper; kind 29 reads a library's folders column (FolderQuery) as a FolderRow.
class RowMapper(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(cursor: Any?): Any? = FolderRow((cursor as SqlCursor).getString(0)!!)
}
