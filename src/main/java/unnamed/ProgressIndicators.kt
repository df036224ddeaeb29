/*
 * Bridges callers that pass colours as packed Long values, the stroke cap as an int and the gap as
 * a plain float onto material3's LinearProgressIndicator. A non-zero colour becomes
 * Color(value.toULong()), a non-zero gap becomes that many dp, and the cap int goes through
 * toStrokeCap. The determinate overload forwards the progress lambda and drawStopIndicator as
 * well. The indeterminate overload passes only the modifier and the two colours to material3.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// material3's LinearProgressIndicator as callers reach it through this renamed holder: colors as packed values,
// 0 (and a 0 gap) for the material defaults.
object ProgressIndicators {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: DrawScope.() -> Unit) {
        androidx.compose.material3.LinearProgressIndicator(
            progress,
            modifier,
            color = if (color == 0L) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
            trackColor = if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
            strokeCap = toStrokeCap(strokeCap),
            gapSize = if (gapSize == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
            drawStopIndicator = drawStopIndicator,
        )
    }

    // 0 is the material default, as with the 0 colours and gap.
    private fun toStrokeCap(value: Int): StrokeCap = when (value) {
        // 1 gives Round and 2 gives Square. 0 or any other int gives the default linear cap.
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> ProgressIndicatorDefaults.LinearStrokeCap
    }

    // The indeterminate form (a loading bar).
    @Composable
    @JvmStatic
    fun LinearProgressIndicator(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float) {
        // This uses the same zero-means-default colour mapping as the determinate form. With no
        // progress lambda, material3 animates the bar by itself.
        androidx.compose.material3.LinearProgressIndicator(
            modifier,
            color = if (color == 0L) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
            trackColor = if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
        )
    }
}
