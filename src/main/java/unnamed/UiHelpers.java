package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// The androidx.compose.foundation.layout.SizeKt members of this merged holder (its other members are not
// Compose library functions).
public final class UiHelpers {
    // Read by FeatureFlags.buildFlags as a class-initialization marker.
    public static int marker;

    public static final Modifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
    // The library schedule's labels: the cron field's (and its placeholder, the five fields), the hour's, the minute's.
    public static final Function2 tokenFocus = new SettingsLabelRenderer((byte) 2);
    public static final Function2 tokenHover = new SettingsLabelRenderer((byte) 3);
    public static final Function2 hourLabel = new SettingsLabelRenderer((byte) 5);
    public static final Function2 minuteLabel = new SettingsLabelRenderer((byte) 6);

    private UiHelpers() {
    }

    public static Modifier height(Modifier modifier, float height) {
        return ComposeBridgeK.height(modifier, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposeBridgeK.width(modifier, width);
    }
}
