/*
 * Groups five text styles by role and provides them to composition through a static composition
 * local.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The app's text styles by role, read through TypeScaleLocals.localTypeScale. */
class TypeScale(@JvmField val titleStyle: TextStyle, @JvmField val bodyStyle: TextStyle,
    @JvmField val labelStyle: TextStyle, @JvmField val captionStyle: TextStyle, @JvmField val valueStyle: TextStyle) {
    /**
     * Builds the set from a material3 Typography: title from titleMedium, body from bodyMedium,
     * label from labelLarge, caption from bodySmall and value from bodyLarge.
     */
    constructor(type: Typography) : this(type.titleMedium, type.bodyMedium, type.labelLarge, type.bodySmall, type.bodyLarge)
}

object TypeScaleLocals {
    /**
     * When no provider is in scope, reads get a TypeScale built from a default material3
     * Typography.
     */
    @JvmField
    val localTypeScale = staticCompositionLocalOf { TypeScale(Typography()) }
}
