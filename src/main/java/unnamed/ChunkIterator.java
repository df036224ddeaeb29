/*
 * Steps through samples by reading two tables in lockstep. advance reads each sample's offset from
 * offsetTable and, at each boundary, pulls the next entry from sampleToChunkTable. The constructor
 * must run first, because it reads both counts and checks that the first entry of
 * sampleToChunkTable has m() equal to 1.
 */
package unnamed;

public final class ChunkIterator {
    public final av4 offsetTable;
    public final av4 sampleToChunkTable;
    public final boolean useLongOffsets;
    public final int sampleCount;
    public int chunksRemaining;
    public int nextChunkStart;
    public int sampleIndex;
    public int chunkIndex;
    public long sampleOffset;

    public ChunkIterator(final av4 sampleToChunkTable, final av4 offsetTable, final boolean useLongOffsets) throws iv4 {
        this.sampleToChunkTable = sampleToChunkTable;
        this.offsetTable = offsetTable;
        this.useLongOffsets = useLongOffsets;
        offsetTable.N(12);
        this.sampleCount = offsetTable.E();
        sampleToChunkTable.N(12);
        this.chunksRemaining = sampleToChunkTable.E();
        dp1.m("first_chunk must be 1", sampleToChunkTable.m() == 1);
        // Starting at -1 lets the first advance move to index 0. Because nextChunkStart is still
        // 0, that same call also reads the first table entry.
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        if (++this.sampleIndex == this.sampleCount) {
            return false;
        }
        // The offset comes from G() when useLongOffsets is set and from C() otherwise. It is read
        // once per sample, before the boundary check.
        this.sampleOffset = this.useLongOffsets ? this.offsetTable.G() : this.offsetTable.C();
        if (this.sampleIndex == this.nextChunkStart) {
            final av4 sampleToChunkTable = this.sampleToChunkTable;
            this.chunkIndex = sampleToChunkTable.E();
            sampleToChunkTable.O(4);
            // When no entries remain, the boundary becomes -1, which a non-negative sampleIndex
            // never matches.
            this.nextChunkStart = --this.chunksRemaining > 0 ? sampleToChunkTable.E() - 1 : -1;
        }
        return true;
    }
}
