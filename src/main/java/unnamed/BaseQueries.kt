package unnamed

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlDriver

// A queries class on the real sqldelight transacter, with its driver and query notification public.
open class BaseQueries(@JvmField val driver: SqlDriver) : Transacter {
    private val transacter = object : TransacterImpl(driver) {
        fun notify(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) = notifyQueries(identifier, tableProvider)
    }

    fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Any?) {
        transacter.notify(identifier) { emit -> tableProvider(emit) }
    }

    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) =
        transacter.transaction(noEnclosing, body)

    override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() -> R): R =
        transacter.transactionWithResult(noEnclosing, bodyWithReturn)
}
