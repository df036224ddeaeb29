/*
 * Immutable holder that pairs a q33 payload with live and seekable flags.
 */
package unnamed;

public final class StreamOptions {
    public final boolean isLive;
    public final boolean isSeekable;
    public final q33 payload;

    public StreamOptions(q33 payload, boolean isLive, boolean isSeekable) {
        this.payload = payload;
        this.isLive = isLive;
        this.isSeekable = isSeekable;
    }
}
