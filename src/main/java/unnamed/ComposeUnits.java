package unnamed;

// A size in sp as the player's cover takes it (its placeholder text size).
public final class ComposeUnits {
    private ComposeUnits() {
    }

    public static float sp(int value) {
        return value;
    }

    // The window insets as the logs' search field reads them: whether the keyboard shows.
    public static WindowInsetsHolder currentInsets(androidx.compose.runtime.Composer composer) {
        return new WindowInsetsHolder(androidx.compose.foundation.layout.WindowInsets_androidKt.isImeVisible(
                androidx.compose.foundation.layout.WindowInsets.Companion, composer, 0));
    }
}
