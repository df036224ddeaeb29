package unnamed

import app.cash.sqldelight.db.SqlCursor

// A row mapper of the book detail's queries; kind 16 maps a BookEntity row (ItemQuery).
class Lookup(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val cursor = input as SqlCursor
        return BookEntity(cursor.getString(0)!!, cursor.getString(1)!!)
    }
}
