package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

// A lazy list item's placement animated with foundation's default spring. Its fades are left out: they draw through a
// graphics layer, which the host (Robolectric's native graphics) aborts on.
object LazyItemAnimations {
    @JvmStatic
    fun withSpringAnimation(scope: LazyItemScope, modifier: Modifier): Modifier =
        with(scope) { modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) }
}
