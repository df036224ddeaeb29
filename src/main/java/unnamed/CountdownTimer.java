package unnamed;

// The sleep timer's countdown: the remaining time (lookup), the tick job (factories), the callback run when
// it ends (cache), the player it watches (source) and the scope its job runs in (pending).
public final class CountdownTimer {
    public final Object source;
    public final Object pending;
    public final Object lookup;
    public Object factories;
    public Object cache;

    public CountdownTimer(Object source, Object pending, Object lookup) {
        this.source = source;
        this.pending = pending;
        this.lookup = lookup;
        this.cache = new NoOpCallback((byte) 0);
    }
}
