package unnamed;

// A piece of a timeline from its start (seconds), as the track lookup (FormatHelpers.findLastAtOrBefore) reads it: the
// player's track items (ChapterItem).
public abstract class TimedSegment {
    public final double start;

    protected TimedSegment(double start) {
        this.start = start;
    }
}
