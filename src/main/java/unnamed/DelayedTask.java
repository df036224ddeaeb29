/*
 * A delayed task that can sit in a TaskHeap ordered by nanoTime, keeping its slot in heapIndex and
 * its heap in _heap. tryScheduleAt adds it under its own lock and then the heap's lock, raising
 * nanoTime to at least the heap's minTime. clearHeap takes the locks in the same order, detaches
 * the task and seals _heap with SealedMarkers.CLOSED. After that, scheduling returns 2 and setHeap
 * fails.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, HeapNode {

    private volatile Object _heap;
    public int heapIndex;
    public long nanoTime;

    public DelayedTask(final long nanoTime) {
        super();
        this.nanoTime = nanoTime;
        // heapIndex starts at -1, outside any array index.
        this.heapIndex = -1;
    }

    @Override
    public final void clearHeap() {
        final Object current;
        synchronized (this) {
            current = this._heap;
            if (current != SealedMarkers.CLOSED) {
                if (current instanceof TaskHeap) {
                    synchronized ((TaskHeap) current) {
                        if ((this._heap instanceof Node ? (Node) this._heap : null) != null) {
                            ((TaskHeap) current).removeAt(this.heapIndex);
                        }
                    }
                }
                this._heap = SealedMarkers.CLOSED;
            }
        }
    }

    public final int tryScheduleAt(long timestamp, final TaskHeap heap, final Scheduler scheduler) {
        final DelayedTask firstTask;
        int result = 2;
        synchronized (this) {
            if (this._heap == SealedMarkers.CLOSED) {
                return result;
            }
            synchronized (heap) {
                firstTask = heap.tasks == null ? null : heap.tasks[0];
                final int stateFlag = Scheduler.STATE_FLAG;
                // If the scheduler's state reads 1, this returns 1 without adding the task.
                int completed = !(UnsafeHolder.UNSAFE.getIntVolatile(scheduler, Scheduler.STATE_OFFSET) == 1) ? 0 : 1;
                if (completed != 0) {
                    return 1;
                }
                if (firstTask == null) {
                    heap.minTime = timestamp;
                } else {
                    // Example: minTime 100, first task at 120, timestamp 150. The timestamp drops
                    // to 120 and minTime rises to 120, and a task due at 110 is moved to 120, so
                    // no task is queued earlier than minTime.
                    if (firstTask.nanoTime - timestamp < 0L) {
                        timestamp = firstTask.nanoTime;
                    }
                    if (timestamp - heap.minTime > 0L) {
                        heap.minTime = timestamp;
                    } else {
                        timestamp = heap.minTime;
                    }
                }
                if (this.nanoTime - timestamp < 0L) {
                    this.nanoTime = timestamp;
                }
                heap.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(final Object other) {
        final long currentTime;
        // Compares by the sign of the difference rather than the raw values, so the order holds
        // across long wraparound as long as the times stay within half the range.
        currentTime = this.nanoTime - ((DelayedTask) other).nanoTime;
        return currentTime > 0L ? 1 : (currentTime < 0L ? -1 : 0);
    }

    public final void setHeap(final TaskHeap taskHeap) {
        if (this._heap != SealedMarkers.CLOSED) {
            this._heap = taskHeap;
        } else {
            IllegalState.fail("Failed requirement.".toString());
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
