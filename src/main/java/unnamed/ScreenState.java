package unnamed;

// Screen state holding the screen's value and its options; copy$default keeps the source field whose mask bit is set (value 1, options 8).
public final class ScreenState {
    public final Object value;
    public final OptionsState options;

    public ScreenState(Object value, OptionsState options) {
        this.value = value;
        this.options = options;
    }

    public static ScreenState copy$default(ScreenState s, Object value, OptionsState options, int mask) {
        return new ScreenState((mask & 1) != 0 ? s.value : value, (mask & 8) != 0 ? s.options : options);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenState)) {
            return false;
        }
        ScreenState o = (ScreenState) obj;
        return java.util.Objects.equals(value, o.value) && java.util.Objects.equals(options, o.options);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, options);
    }
}
