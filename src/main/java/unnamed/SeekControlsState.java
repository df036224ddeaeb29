/*
 * Immutable value recording whether seek back, seek forward and the seek slider are enabled, with
 * a mask-driven copy and value equality over all three flags.
 */
package unnamed;

public final class SeekControlsState {
    public final boolean seekBackEnabled;
    public final boolean seekForwardEnabled;
    public final boolean seekSliderEnabled;

    public SeekControlsState(boolean seekBackEnabled, boolean seekForwardEnabled, boolean seekSliderEnabled) {
        this.seekBackEnabled = seekBackEnabled;
        this.seekForwardEnabled = seekForwardEnabled;
        this.seekSliderEnabled = seekSliderEnabled;
    }

    // Each set bit of the mask keeps the state's current value instead of the given one.
    public static SeekControlsState copy(SeekControlsState state, boolean seekBackEnabled, boolean seekForwardEnabled,
            boolean seekSliderEnabled, int mask) {
        // Bit 1 guards seekBack, bit 2 seekForward and bit 4 the slider; e.g. mask 5 keeps back
        // and slider from state and takes the given forward value.
        boolean back = (mask & 1) != 0 ? state.seekBackEnabled : seekBackEnabled;
        boolean forward = (mask & 2) != 0 ? state.seekForwardEnabled : seekForwardEnabled;
        boolean slider = (mask & 4) != 0 ? state.seekSliderEnabled : seekSliderEnabled;
        return new SeekControlsState(back, forward, slider);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekControlsState)) {
            return false;
        }
        SeekControlsState seekControlsState = (SeekControlsState) other;
        // Two states are equal exactly when all three flags match, which agrees with hashCode.
        return this.seekBackEnabled == seekControlsState.seekBackEnabled && this.seekForwardEnabled == seekControlsState.seekForwardEnabled && this.seekSliderEnabled == seekControlsState.seekSliderEnabled;
    }

    @Override
    public final int hashCode() {
        // Combines the three flag hashes by chaining multiplications by 31, so the order of the
        // flags matters.
        return (((Boolean.hashCode(this.seekBackEnabled) * 31) + Boolean.hashCode(this.seekForwardEnabled)) * 31) + Boolean.hashCode(this.seekSliderEnabled);
    }

    @Override
    public final String toString() {
        return "SeekControlsState(seekBackEnabled=" + this.seekBackEnabled + ", seekForwardEnabled=" + this.seekForwardEnabled + ", seekSliderEnabled=" + this.seekSliderEnabled + ")";
    }
}
