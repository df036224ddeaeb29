package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

// The alignment lambda of a spaced arrangement: kind 5 aligns to Start, kind 6 to Top.
public final class AlignmentLambda implements Function2<Object, Object, Object> {
    public final byte kind;

    public AlignmentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        int s = (Integer) size;
        if (kind == 5) {
            return Alignment.Companion.getStart().align(0, s, (LayoutDirection) layoutDirection);
        }
        return Alignment.Companion.getTop().align(0, s);
    }
}
