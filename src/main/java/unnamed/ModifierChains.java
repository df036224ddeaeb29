package unnamed;

import androidx.compose.ui.Modifier;

// Modifier chaining as the player's pieces reach it through this renamed holder: chain is Modifier.then; the mini
// player's container adds nothing of its own.
public final class ModifierChains {
    public static final Modifier CONTAINER_MODIFIER = Modifier.Companion;

    private ModifierChains() {
    }

    public static Modifier chain(Modifier first, Modifier second) {
        return first.then(second);
    }

    // The logs' search field adds nothing of its own.
    public static final Modifier SEARCH_MODIFIER = Modifier.Companion;
}
