package unnamed

import app.cash.sqldelight.db.SqlDriver

// A queries class (BaseQueries) as the tree reads it under this name: its driver and its query notification.
abstract class BaseDao(@JvmField val driver: SqlDriver) {
    abstract fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Any?)
}
