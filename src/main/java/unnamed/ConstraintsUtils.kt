package unnamed

import androidx.compose.ui.unit.Constraints

// Members of androidx.compose.ui.unit.Constraints (packed Long) for the Java callers of the tree.
object ConstraintsUtils {
    @JvmStatic fun getMinWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun getMaxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun getMinHeight(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun getMaxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = Constraints(a) == Constraints(b)

    // Constraints.copy with the default mask: bit 0 minWidth, 1 maxWidth, 2 minHeight, 3 maxHeight kept.
    @JvmStatic
    @JvmName("copy")
    fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints {
        val c = Constraints(constraints)
        return c.copy(
            if (mask and 1 != 0) c.minWidth else minWidth,
            if (mask and 2 != 0) c.maxWidth else maxWidth,
            if (mask and 4 != 0) c.minHeight else minHeight,
            if (mask and 8 != 0) c.maxHeight else maxHeight,
        )
    }
}
