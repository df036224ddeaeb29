package unnamed

import androidx.compose.ui.graphics.Color

// Compose's Color over a packed value, for the Shadow copy: its companion's class-init marker and
// toString.
object ColorOps {
    @JvmField
    val initMarker: Int = 0

    @JvmStatic
    fun toText(color: Long): String = Color(color.toULong()).toString()
}
