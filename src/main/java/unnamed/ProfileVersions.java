package unnamed;

import androidx.compose.foundation.layout.Arrangement;

// Arrangement constants as the player's pieces reach them through this renamed holder.
public final class ProfileVersions {
    public static final Arrangement.Vertical ARRANGEMENT_TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal ARRANGEMENT_START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical CENTERED_ARRANGEMENT = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.Horizontal END_ARRANGEMENT = Arrangement.INSTANCE.getEnd();

    private ProfileVersions() {
    }

    // The logs screen's column: its children 8 dp apart.
    public static final Arrangement.Vertical SPACED_ARRANGEMENT = new SpacedArrangement(8.0F, false, null);
}
