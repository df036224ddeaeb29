/*
 * Forwards task dispatch to the kotlinx DefaultScheduler singleton through one shared INSTANCE.
 */
package unnamed;

import kotlinx.coroutines.scheduling.DefaultScheduler;

/** The shared coroutine scheduler behind Dispatchers.IO (the real DefaultScheduler). */
public final class SchedulerHolder {
    public static final SchedulerHolder INSTANCE = new SchedulerHolder();
    /**
     * Points back at this holder, so scheduler and INSTANCE name the same object.
     */
    public final SchedulerHolder scheduler = this;

    public final void dispatch(Runnable block, boolean blocking, boolean fair) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, blocking, fair);
    }
}
