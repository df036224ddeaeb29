/*
 * Coroutine dispatcher that hands every block to the scheduler held by SchedulerHolder, with the
 * yield flag set only by dispatchYield. It names itself "Dispatchers.IO".
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher io = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SchedulerHolder.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        SchedulerHolder.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        CallEngine.checkParallelism(parallelism);
        // A request at or above the pool maximum cannot narrow anything, so the same dispatcher is
        // returned. Smaller values get a limited view from the base class, and the given name is
        // dropped.
        if (parallelism >= SchedulerConfig.maxPoolSize) {
            return this;
        } else {
            return super.limitedParallelism(parallelism, null);
        }
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

}
