/*
 * Value holder with ten final fields. equals and hashCode both cover every field, so equal
 * instances hash alike.
 */
package unnamed;

import java.util.Objects;

public final class SampleTableInfo {
    public final long firstChunkOffset;
    public final dy6 sampleTimeTable;
    public final int sampleCount;
    public final h64 sampleSizeTable;
    public final long chunkOffset;
    public final dy6 chunkTimeTable;
    public final int chunkSampleCount;
    public final h64 chunkSizeTable;
    public final long durationTicks;
    public final long timescale;

    /**
     * Stores every argument as given, with no checks. Any table reference may be null, except as
     * noted in equals.
     */
    public SampleTableInfo(long firstChunkOffset, dy6 sampleTimeTable, int sampleCount, h64 sampleSizeTable, long chunkOffset, dy6 chunkTimeTable, int chunkSampleCount, h64 chunkSizeTable, long durationTicks, long timescale) {
        this.firstChunkOffset = firstChunkOffset;
        this.sampleTimeTable = sampleTimeTable;
        this.sampleCount = sampleCount;
        this.sampleSizeTable = sampleSizeTable;
        this.chunkOffset = chunkOffset;
        this.chunkTimeTable = chunkTimeTable;
        this.chunkSampleCount = chunkSampleCount;
        this.chunkSizeTable = chunkSizeTable;
        this.durationTicks = durationTicks;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SampleTableInfo.class != obj.getClass()) {
            return false;
        }
        SampleTableInfo sampleTableInfo = (SampleTableInfo) obj;
        // The six primitive fields are compared first, so differing scalars return before any
        // table comparison. sampleTimeTable is dereferenced directly and must be non-null on this
        // side, whereas the other three tables go through Objects.equals and may be null on either
        // side.
        return this.firstChunkOffset == sampleTableInfo.firstChunkOffset && this.sampleCount == sampleTableInfo.sampleCount && this.chunkOffset == sampleTableInfo.chunkOffset && this.chunkSampleCount == sampleTableInfo.chunkSampleCount && this.durationTicks == sampleTableInfo.durationTicks && this.timescale == sampleTableInfo.timescale && this.sampleTimeTable.equals(sampleTableInfo.sampleTimeTable) && Objects.equals(this.sampleSizeTable, sampleTableInfo.sampleSizeTable) && Objects.equals(this.chunkTimeTable, sampleTableInfo.chunkTimeTable) && Objects.equals(this.chunkSizeTable, sampleTableInfo.chunkSizeTable);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the longs and ints and accepts null tables, so hashing never fails on
        // a null field. It covers the same ten fields that equals compares, which keeps the two
        // consistent.
        return Objects.hash(this.firstChunkOffset, this.sampleTimeTable, this.sampleCount, this.sampleSizeTable, this.chunkOffset, this.chunkTimeTable, this.chunkSampleCount, this.chunkSizeTable, this.durationTicks, this.timescale);
    }
}
