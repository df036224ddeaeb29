package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

// Small helpers of the app's screens.
object ComposeScreens {
    // Height of a slider's track, in dp.
    @JvmField
    val trackSize: Float = 4.0f

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun getCompositionHash(composer: Composer): Int = composer.compoundKeyHash

    // The modifier made clickable when an action is given, else unchanged.
    @JvmStatic
    fun withOptionalClick(modifier: Modifier, enabled: Boolean, onClick: (() -> Unit)?): Modifier =
        if (onClick == null) modifier else modifier.clickable(enabled = enabled, onClick = onClick)
}
