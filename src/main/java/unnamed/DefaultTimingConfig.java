package unnamed;

/**
 * Every getter returns a constant, so all callers see identical timing. The long delay exceeds the
 * short one by 100.
 */
public final class DefaultTimingConfig implements TimingConfig {
    @Override
    public final long getShortDelay() {
        return 300L;
    }

    @Override
    public final long getLongDelay() {
        return 400L;
    }

    @Override
    public final float getStepSize() {
        return 16.0f;
    }

    @Override
    public final long getStartOffset() {
        return 0L;
    }
}
