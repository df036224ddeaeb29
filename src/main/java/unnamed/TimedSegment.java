package unnamed;

// A piece of a timeline from its start (seconds), as the track lookup (FormatHelpers.findLastAtOrBefore) reads it: the
// player's track items (ChapterItem), which the position follower reads as Tracks.
public abstract class TimedSegment extends Track {
    public final double start;

    protected TimedSegment(double start) {
        super(start, false);
        this.start = start;
    }
}
