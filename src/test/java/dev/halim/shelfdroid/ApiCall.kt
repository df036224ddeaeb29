package dev.halim.shelfdroid

import kotlinx.coroutines.runBlocking

/** Runs one ServerApi call (a suspend function answering a Result) to its end, for the Java tests. */
object ApiCall {
    @JvmStatic
    fun value(call: suspend () -> Result<Any?>): Any? = runBlocking { call() }.getOrThrow()

    @JvmStatic
    fun failure(call: suspend () -> Result<Any?>): Throwable? = runBlocking { call() }.exceptionOrNull()
}
