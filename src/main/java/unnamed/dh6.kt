package unnamed

import androidx.compose.animation.core.AnimationSpec

// Compose's AnimationSpec of a Float (the spec that ScaleTransitionRunner kind 2 animates with).
typealias dh6 = AnimationSpec<Float>
