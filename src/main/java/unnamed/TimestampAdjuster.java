/*
 * Maps incoming media timestamps onto a continuous output timeline by adding an offset that is
 * fixed on the first adjusted sample after reset. The resolve methods first expand a wrapped 90
 * kHz tick value to the 2^33 period nearest to, or not before, the last input. They then convert
 * it to microseconds and pass it to adjustTimestamp. All public methods synchronize on the
 * instance.
 */
package unnamed;

import java.math.RoundingMode;

public final class TimestampAdjuster {
    public final ThreadLocal threadTimestamp;
    public long timestampOffset;
    public long lastInputTimestamp;
    public long lastTimestamp;

    public TimestampAdjuster() {
        this.threadTimestamp = new ThreadLocal();
        reset(0L);
    }

    public final synchronized long adjustTimestamp(long timestamp) {
        // The unset marker passes through unchanged.
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        boolean hasOffset;
        synchronized (this) {
            hasOffset = timestampOffset != -9223372036854775807L;
        }

        // The first sample after reset fixes the offset. Example: reset(1000), then input 5000
        // gives offset -4000 and output 1000, so a later input of 6000 gives 2000.
        if (!hasOffset) {
            long lastTs = this.lastTimestamp;
            // With Long.MAX_VALUE - 1 as the base, the first output is aligned to the calling
            // thread's ThreadLocal value, which must already be set.
            if (lastTs == 9223372036854775806L) {
                Object value = threadTimestamp.get();
                value.getClass();
                lastTs = (Long) value;
            }
            synchronized (this) {
                timestampOffset = lastTs - timestamp;
                notifyAll();
            }
        }

        lastInputTimestamp = timestamp;
        return timestamp + timestampOffset;
    }

    public final synchronized long resolveNearestTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        long candidate = timestamp;
        long lastTs = lastInputTimestamp;

        if (lastTs != -9223372036854775807L) {
            String tag = MediaUtil.TAG;
            long scaledLast = MediaUtil.scaleLargeValue(lastTs, 90000L, 1000000L, RoundingMode.DOWN);
            long period = 8589934592L; // 1 << 33
            // Rounds to the nearest period, then keeps whichever of this wrap and the previous one
            // lies closer to the last input. Example: last input 0 and tick 100 give 100, which is
            // 1111 µs after DOWN rounding.
            long pivot = (scaledLast + 4294967296L) / period; // (scaledLast + (1 << 32)) / (1 << 33)
            long prev = candidate + (pivot - 1L) * period;
            candidate = candidate + pivot * period;

            if (Math.abs(prev - scaledLast) < Math.abs(candidate - scaledLast)) {
                candidate = prev;
            }
        }

        String tag2 = MediaUtil.TAG;
        long usCandidate = MediaUtil.scaleLargeValue(candidate, 1000000L, 90000L, RoundingMode.DOWN);
        return adjustTimestamp(usCandidate);
    }

    public final synchronized long resolveNextTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        long candidate = timestamp;
        long lastTs = lastInputTimestamp;

        if (lastTs != -9223372036854775807L) {
            String tag = MediaUtil.TAG;
            long scaledLast = MediaUtil.scaleLargeValue(lastTs, 90000L, 1000000L, RoundingMode.DOWN);
            long period = 8589934592L; // 1 << 33
            long pivot = scaledLast / period;
            long prev = candidate + pivot * period;
            candidate = candidate + (pivot + 1L) * period;

            // The current wrap is kept only if it is not earlier than the last input; otherwise
            // the next wrap is used.
            if (prev >= scaledLast) {
                candidate = prev;
            }
        }

        String tag2 = MediaUtil.TAG;
        long usCandidate = MediaUtil.scaleLargeValue(candidate, 1000000L, 90000L, RoundingMode.DOWN);
        return adjustTimestamp(usCandidate);
    }

    public final synchronized long getLastTimestamp() {
        long ts = lastTimestamp;
        return (ts == Long.MAX_VALUE || ts == 9223372036854775806L) ? -9223372036854775807L : ts;
    }

    public final synchronized void reset(long firstSampleTimestampUs) {
        lastTimestamp = firstSampleTimestampUs;
        // Long.MAX_VALUE means no shift, so offset 0 passes timestamps through; any other value
        // leaves the offset unset until the first sample.
        timestampOffset = (firstSampleTimestampUs == Long.MAX_VALUE) ? 0L : -9223372036854775807L;
        lastInputTimestamp = -9223372036854775807L;
    }
}
