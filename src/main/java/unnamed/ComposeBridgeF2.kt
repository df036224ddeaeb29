package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Placeable.PlacementScope calls whose real names are mangled (IntOffset, Dp) or default-masked.
object PlacementScopes {
    @JvmStatic
    fun placeRelative(scope: Placeable.PlacementScope, placeable: Placeable, packedOffset: Long) =
        with(scope) { placeable.placeRelative(IntOffset((packedOffset shr 32).toInt(), packedOffset.toInt())) }

    @JvmStatic
    fun placeRelative(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    @JvmStatic
    fun placeRelativeWithLayer(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int,
            layerBlock: GraphicsLayerScope.() -> Unit) =
        with(scope) { placeable.placeRelativeWithLayer(x, y, layerBlock = layerBlock) }

    @JvmStatic
    fun roundToPx(scope: Placeable.PlacementScope, dp: Float): Int = with(scope) { dp.dp.roundToPx() }
}
