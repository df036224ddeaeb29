package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space) (foundation's SpacedAligned): children a fixed gap apart, the group at the start;
 * rtlMirror and the alignment function of the callers are those of spacedBy's start placement.
 */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
