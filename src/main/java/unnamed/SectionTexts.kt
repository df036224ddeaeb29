package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// A section's heading and a small label under it (the user's listening stats: ComposeContentLambda kinds 4, 5, 8).
object SectionTexts {
    // titleMedium, or the given style
    @Composable
    @JvmStatic
    fun header(modifier: Modifier, text: String, style: TextStyle? = null) {
        Text(text, modifier, style = style ?: MaterialTheme.typography.titleMedium)
    }

    // labelMedium, the color as a packed value (0 or defaulted: the style's)
    @Composable
    @JvmStatic
    fun label(modifier: Modifier, text: String, color: Long = 0L) {
        Text(text, modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            style = MaterialTheme.typography.labelMedium)
    }
}
