package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Form pieces under a renamed holder: the loading bar that a screen shows while its content loads.
object FormFields {
    @JvmField
    val LOADING_CONTENT: @Composable AnimatedVisibilityScope.() -> Unit = { LinearProgressIndicator(Modifier.fillMaxWidth()) }
}
