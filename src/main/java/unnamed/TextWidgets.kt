package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// material3's Text on one line as callers reach it through this renamed holder: the alignment as its int value
// (ComposeBridgeC2.textAlign), overflow 2 for an ellipsis, the color as a packed value (0 or defaulted: the style's).
object TextWidgets {
    // A bottom sheet's title (the device editor's): titleLarge, the color as a packed value (0 or defaulted: the style's).
    @Composable
    @JvmStatic
    fun SheetTitle(modifier: Modifier? = null, text: String, color: Long = 0L) {
        Text(text, modifier ?: Modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            style = MaterialTheme.typography.titleLarge)
    }

    @Composable
    @JvmStatic
    fun SingleLineText(modifier: Modifier, text: String, align: Int, style: TextStyle, overflow: Int, color: Long = 0L) {
        Text(
            text,
            modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            textAlign = textAlign(align) as TextAlign,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = 1,
            style = style,
        )
    }

    // StateFlow.collectAsState() for Java callers that hand the composer in.
    @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<*> {
        val collect: @Composable () -> androidx.compose.runtime.State<*> = { flow.collectAsState() }
        @Suppress("UNCHECKED_CAST")
        return (collect as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.State<*>)(composer, 0)
    }
}
