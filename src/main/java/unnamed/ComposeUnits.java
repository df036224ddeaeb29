package unnamed;

// A size in sp as the player's cover takes it (its placeholder text size).
public final class ComposeUnits {
    private ComposeUnits() {
    }

    public static float sp(int value) {
        return value;
    }
}
