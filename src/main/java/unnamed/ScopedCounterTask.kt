/*
 * Bumps a shared counter, writes the tag to the scope holder's file inside Plugins.runIn, and, if
 * notify is set, posts a ScopeEvent with the tag, its hash and the new count.
 */
package unnamed

class ScopedCounterTask(
    private val counter: ScopeCounter,
    private val owner: CounterOwner,
    private val tag: TagValue?,
    private val notify: Boolean
) {
    suspend fun run(
        scopeHolder: ScopeHolder,
    ) {
        val state = owner.coordinator()

        counter.value = state.counters.count.incrementAndGet()

        // The increment happens first, so a closed scope still uses up a number before error
        // throws IllegalStateException.
        if (scopeHolder.closed.get()) {
            error("This scope has already been closed.")
        }

        Plugins.runIn(
            scopeHolder.file
        ) {
            FileWriteTask(
                file = scopeHolder,
                content = tag
            ).run()
        }

        if (notify) {
            owner.notifier.post(
                ScopeEvent(
                    hash = tag.hashCode(),
                    count = counter.value,
                    value = tag
                )
            )
        }
    }
}
