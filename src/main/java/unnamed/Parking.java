package unnamed;

// Records the thread that waits on a ThreadNode.
public final class Parking {
    public static final Parking INSTANCE = new Parking();

    public void setWaiter(ThreadNode node, Thread thread) {
        node.waiter = thread;
    }
}
