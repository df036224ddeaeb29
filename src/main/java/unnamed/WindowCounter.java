/*
 * Tracks a total and an acknowledged amount for a stream id, along with their difference. update
 * adds to both under the counter's lock and rejects negative deltas or an acknowledged amount
 * above the total.
 */
package unnamed;

public final class WindowCounter {
    public static final WindowCounter UNSET;
    public long acknowledged;
    public final int streamId;
    public final byte type;
    public long total;

    static {
        // UNSET has stream id -3 and a total of Long.MIN_VALUE + 1. Its type is 0, so toString
        // falls back to Object's form.
        UNSET = new WindowCounter(-3, -9223372036854775807L, -1L);
    }

    /**
     * Sets type 1 and leaves total and acknowledged at 0.
     */
    public WindowCounter(int i) {
        this.type = (byte) 1;
        this.streamId = i;
    }

    public WindowCounter(int i, long j, long j2) {
        this.type = (byte) 0;
        this.streamId = i;
        this.total = j;
        this.acknowledged = j2;
    }

    /**
     * Synchronised on the counter, the same lock update takes.
     */
    public final synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public final String toString() {
        switch (this.type){
            case 1:
                return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
        }
        return super.toString();
    }

    /**
     * Bit 1 of i replaces j with 0 and bit 2 replaces j2. For example, update(c, 5, 3, 2) adds 5
     * to total and nothing to acknowledged.
     */
    public static final void update(WindowCounter windowCounter, long j, long j2, int i) {
        if ((i & 1) != 0) {
            j = 0;
        }
        if ((i & 2) != 0) {
            j2 = 0;
        }
        synchronized (windowCounter) {
            if (j < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (j2 < 0) {
                throw new IllegalStateException("Check failed.");
            }
            windowCounter.total += j;
            windowCounter.acknowledged += j2;
            // This check runs after both additions, so a failing call leaves total and
            // acknowledged already increased.
            if (windowCounter.acknowledged > windowCounter.total) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }
}
