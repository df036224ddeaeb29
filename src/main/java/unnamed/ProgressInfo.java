package unnamed;

// Progress within the current chapter as the position follower makes it: whole seconds played, the total, the rate
// (the buffered fraction) and the fraction played, i.e. the state's TimeProgress.
public final class ProgressInfo extends TimeProgress {
    public ProgressInfo(long elapsed, long total, float rate, float progress) {
        super(elapsed, total, rate, progress);
    }
}
