package unnamed;

public final class PendingSeekState {
    public long seekPositionUs;
    public float seekSpeed;
    public long lastUpdateUs;

    // Starts with sentinel values that mean "not set".
    public PendingSeekState() {
        // Long.MIN_VALUE + 1 and -Float.MAX_VALUE serve as the sentinels.
        seekPositionUs = -9223372036854775807L;
        seekSpeed = -3.4028235E38f;
        lastUpdateUs = -9223372036854775807L;
    }

    /**
     * This overload leaves every field at zero, not at the sentinels.
     */
    public PendingSeekState(int i) {}
}
