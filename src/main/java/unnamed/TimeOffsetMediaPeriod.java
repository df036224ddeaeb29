/*
 * Wraps a MediaPeriod so that its timeline appears shifted by offsetUs. Positions passed down have
 * the offset subtracted, and positions returned have it added; with an offset of 1,000,000, a seek
 * to 5,000,000 reaches the child as 4,000,000 and its answer comes back plus 1,000,000. prepare
 * registers the wrapper as the child's callback, and each child event is then forwarded to the
 * outer callback with the wrapper as source, so prepare must run before any event arrives. Sample
 * streams are wrapped in OffsetSampleStream so their timestamps carry the same offset.
 */
package unnamed;

public final class TimeOffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriod mediaPeriod;
    public final long offsetUs;
    /**
     * Set by prepare and used by both forwarding methods.
     */
    public MediaPeriodCallback callback;

    public TimeOffsetMediaPeriod(MediaPeriod mediaPeriod, long offsetUs) {
        this.mediaPeriod = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        MediaPeriodCallback publicCallback = callback;
        // Reports this wrapper, not the child, so the outer code sees the period it holds.
        publicCallback.onContinueLoadingRequested(this);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod.isLoading();
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback publicCallback = callback;
        publicCallback.onPrepared(this);
    }

    @Override
    public long selectTracks(c52[] selections, boolean[] mayRetainStreamFlags, kp5[] streams, boolean[] streamResetFlags, long positionUs) {
        // Unwraps each OffsetSampleStream so the child gets its own streams back; empty slots stay
        // null.
        kp5[] childStreams = new kp5[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetStream = (OffsetSampleStream) streams[i];
            childStreams[i] = offsetStream != null ? offsetStream.source : null;
        }
        long enablePositionUs = mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - offsetUs);
        for (int i = 0; i < streams.length; i++) {
            if (childStreams[i] == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).source != childStreams[i]) {
                streams[i] = new OffsetSampleStream(childStreams[i], offsetUs);
            }
        }
        return enablePositionUs + offsetUs;
    }

    @Override
    public void maybeThrowPrepareError() {
        String tag = AudioTags.tag;
        mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE (end of source) is passed through unchanged, so adding the offset cannot
        // turn it into a real position.
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPositionUs + offsetUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        // Long.MIN_VALUE is likewise kept as is, not offset.
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs + offsetUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs - offsetUs, seekParameters) + offsetUs;
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // Passes this as the child's callback, so the child's events go through the forwarding
        // methods above.
        mediaPeriod.prepare(this, positionUs - offsetUs);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public boolean continueLoading(SeekSnapshot loadingInfo) {
        PendingSeekState builder = new PendingSeekState(0);
        long seekPositionUs = loadingInfo.seekPositionUs;
        builder.seekSpeed = loadingInfo.seekSpeed;
        builder.lastUpdateUs = loadingInfo.lastUpdateUs;
        // Only seekPositionUs is shifted; seekSpeed and lastUpdateUs are copied unchanged.
        builder.seekPositionUs = seekPositionUs - offsetUs;
        SeekSnapshot offsetLoadingInfo = new SeekSnapshot(builder);

        return mediaPeriod.continueLoading(offsetLoadingInfo);
    }

    @Override
    public long readDiscontinuity() {
        long positionUs = mediaPeriod.readDiscontinuity();
        // The value one above Long.MIN_VALUE (no discontinuity) is kept as is, not offset.
        return positionUs == -9223372036854775807L ? -9223372036854775807L : positionUs + offsetUs;
    }

    @Override
    public void reevaluateBuffer() {
        mediaPeriod.reevaluateBuffer();
    }

    @Override
    public long seekToUs(long positionUs) {
        return mediaPeriod.seekToUs(positionUs - offsetUs) + offsetUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        // The position is shifted into the child's time, as in seekToUs.
        mediaPeriod.discardBuffer(positionUs - offsetUs);
    }

    @Override
    public void reevaluateBufferAt(long positionUs) {
        mediaPeriod.reevaluateBufferAt(positionUs - offsetUs);
    }
}
