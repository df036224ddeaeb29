package unnamed

import androidx.compose.ui.graphics.Color

// Compose's Color(Long) for the Shadow copy: the packed value of an ARGB color.
object ColorFactory {
    @JvmStatic
    fun create(argb: Long): Long = Color(argb).value.toLong()
}
