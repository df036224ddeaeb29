package unnamed;

// Progress within the current chapter: whole seconds played, the total, the rate and the fraction played.
public final class ProgressInfo {
    public final long elapsed;
    public final long total;
    public final float rate;
    public final float progress;

    public ProgressInfo(long elapsed, long total, float rate, float progress) {
        this.elapsed = elapsed;
        this.total = total;
        this.rate = rate;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProgressInfo)) {
            return false;
        }
        ProgressInfo info = (ProgressInfo) other;
        return elapsed == info.elapsed && total == info.total && Float.compare(rate, info.rate) == 0 && Float.compare(progress, info.progress) == 0;
    }

    @Override
    public int hashCode() {
        return ((Long.hashCode(elapsed) * 31 + Long.hashCode(total)) * 31 + Float.hashCode(rate)) * 31 + Float.hashCode(progress);
    }
}
