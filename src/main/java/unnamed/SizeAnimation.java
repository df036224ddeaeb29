package unnamed;

import androidx.compose.runtime.MutableState;

// The two animated values that SizeAnimationHolder sets.
public final class SizeAnimation {
    public MutableState primary;
    public MutableState secondary;
}
