/*
 * Static forwarder to Compose's materializeModifier, which resolves the composed elements of a
 * modifier chain against the given composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

// ComposedModifierKt.materializeModifier under a renamed holder.
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
