/*
 * Runnable that, when run, wraps the listener, priority and result callback in a PrefetchWorker
 * and submits the request to the loader with it.
 */
package unnamed;

public final class PrefetchTask implements Runnable {
    public final Loader target;
    public final Request request;
    public final Listener listener;
    public final char priority;
    public final ResultListener callback;

    public PrefetchTask(Loader target,
                        Request request,
                        Listener listener,
                        int priority,
                        ResultListener callback) {
        this.target = target;
        this.request = request;
        this.listener = listener;
        // Narrowing to char keeps the low 16 bits, so a priority of -1 is stored as 65535 and one
        // of 65536 as 0.
        this.priority = (char) priority;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Loader target = this.target;
        PrefetchWorker prefetchWorker = new PrefetchWorker(target, this.listener, this.priority, this.callback);
        target.submit(this.request, prefetchWorker);
    }

}
