package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;

// The material3 MotionSchemeKt.value member of this holder of another build (Y).
public final class np1 {
    private np1() {
    }

    public static FiniteAnimationSpec Y(MotionSchemeKeyTokens token, Composer composer) {
        return MotionSchemeKt.value(token, composer, 6);
    }
}
