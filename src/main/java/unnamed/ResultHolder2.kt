package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// The pull-to-settle state: its distance as an animated fraction of the threshold.
class ResultHolder2(
    @JvmField val animatable: Animatable<Float, AnimationVector1D> = Animatable(0f),
)
