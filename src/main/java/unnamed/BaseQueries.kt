package unnamed

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlDriver

// A queries class on the real sqldelight transacter, with its driver and query notification public.
open class BaseQueries(driver: SqlDriver) : BaseDao(driver), Transacter {
    private val transacter = object : TransacterImpl(driver) {
        fun notify(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) = notifyQueries(identifier, tableProvider)
    }

    // The tree's table lambdas cast what they are handed to Action, so the library's emit goes in as one.
    @Suppress("UNCHECKED_CAST")
    override fun notifyQueries(identifier: Int, tableProvider: ((String) -> Unit) -> Any?) {
        transacter.notify(identifier) { emit ->
            tableProvider(object : Action {
                override fun invoke(table: Any?): Any? = emit(table as String)
            } as (String) -> Unit)
        }
    }

    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) =
        transacter.transaction(noEnclosing, body)

    override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() -> R): R =
        transacter.transactionWithResult(noEnclosing, bodyWithReturn)
}
