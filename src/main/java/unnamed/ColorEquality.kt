package unnamed

import androidx.compose.ui.graphics.Color

// Compose's Color equality over packed values, for the Shadow copy.
object ColorEquality {
    @JvmStatic
    fun equalsColor(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
