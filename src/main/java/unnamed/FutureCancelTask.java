/*
 * A Runnable that, when run, checks the target's result and calls cancel(false) on the held future
 * only if that result is still a Pending value; otherwise it does nothing.
 */
package unnamed;

public final class FutureCancelTask implements Runnable {
    public final byte mode;
    public final TargetBase target;
    public final WrappedFuture future;

    public FutureCancelTask(TargetBase target, WrappedFuture future, byte mode) {
        this.mode = mode;
        this.target = target;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.target.result instanceof Pending) {
            this.future.cancel(false);
        }
    }
}
