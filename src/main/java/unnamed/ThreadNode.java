package unnamed;

public final class ThreadNode {
    /**
     * Built with the int constructor, so it never holds a waiter thread.
     */
    public static final ThreadNode SENTINEL = new ThreadNode(0);
    public volatile Thread waiter;
    public volatile ThreadNode next;

    public ThreadNode() {
        Parking.INSTANCE.setWaiter(this, Thread.currentThread());
    }

    // Creates a node without recording the current thread
    public ThreadNode(int unused) {}
}
