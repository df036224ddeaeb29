package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Arrangement.spacedBy(space) (rtlMirror) or spacedBy(space, Alignment.Top); alignment is the tree's copy of the lambda.
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Any?) : Arrangement.HorizontalOrVertical {
    private val horizontal: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    private val vertical: Arrangement.Vertical =
        if (rtlMirror) horizontal else Arrangement.spacedBy(space.dp, Alignment.Top)

    override val spacing = space.dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }
}
