package unnamed;

import androidx.compose.foundation.layout.Arrangement;

// The androidx.compose.foundation.layout.Arrangement values that callers reach through this renamed holder.
public final class Arrangements {
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical top = TOP;
    public static final Arrangement.Vertical verticalDefault = TOP;
    public static final Arrangement.Vertical headerArrangement = TOP;
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal horizontalDefault = START;
    public static final Arrangement.Horizontal rowArrangement = START;
    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical centeredArrangement = CENTER;

    private Arrangements() {
    }
}
