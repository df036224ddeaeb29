package unnamed

import androidx.compose.ui.geometry.Offset

// Compose's Offset equality and toString over packed values, for the Shadow copy.
object OffsetOps {
    @JvmStatic
    fun equalsOffset(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

    @JvmStatic
    fun toText(offset: Long): String = Offset(offset).toString()
}
