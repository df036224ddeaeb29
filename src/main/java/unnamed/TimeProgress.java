package unnamed;

/** Playback position, duration (seconds), buffered and played fractions. */
public final class TimeProgress {
    public final long position;
    public final long duration;
    public final float bufferedFraction;
    public final float playedFraction;

    public TimeProgress(long position, long duration, float bufferedFraction, float playedFraction) {
        this.position = position;
        this.duration = duration;
        this.bufferedFraction = bufferedFraction;
        this.playedFraction = playedFraction;
    }
}
