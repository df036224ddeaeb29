/*
 * Adds an indication to a modifier through the foundation library; the interaction source supplies
 * the press, hover and focus events the indication reacts to.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;

// Modifier.indication under a renamed holder.
public final class Indications {
    private Indications() {
    }

    public static Modifier indication(Modifier modifier, InteractionSource interactionSource, Indication indication) {
        return IndicationKt.indication(modifier, interactionSource, indication);
    }
}
