/*
 * Lets Java code read and set a DrawContext's size as one long, and clip a rectangle with the clip
 * mode given as an int.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

// Draw-context members with value-class (mangled) JVM names, callable from Java; sizes as packed longs.
object DrawContexts {
    /**
     * The width's float bits go in the high word and the height's in the low word. Masking with
     * 0xFFFFFFFF stops the height bits from sign-extending into the width.
     */
    @JvmStatic
    fun size(context: DrawContext): Long =
        (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        // This reverses size: toInt keeps only the low word.
        context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /**
     * 0 gives Difference and any other int gives Intersect.
     */
    @JvmStatic
    fun clipRect(transform: DrawTransform, left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
        transform.clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
}
