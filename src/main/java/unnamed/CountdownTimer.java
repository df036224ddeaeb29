package unnamed;

// The sleep timer's countdown: the remaining time (lookup), the tick job (factories), the callback run when
// it ends (cache), the player it watches (source) and the scope its job runs in (pending).
public final class CountdownTimer {
    public Object source;
    public Object pending;
    public Object lookup;
    public Object factories;
    public Object cache;

    // Filled in field by field by its provider (SwitchingProvider2 id 8).
    public CountdownTimer() {
    }

    public CountdownTimer(Object source, Object pending, Object lookup) {
        this.source = source;
        this.pending = pending;
        this.lookup = lookup;
        this.cache = new NoOpCallback((byte) 0);
    }
}
