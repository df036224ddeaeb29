package unnamed;

import androidx.compose.foundation.layout.Arrangement;

// The Arrangement values of this holder of another build (c = Start, d = End, e = Top).
public final class gr {
    public static final Arrangement.Horizontal c = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal d = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical e = Arrangement.INSTANCE.getTop();

    private gr() {
    }
}
