package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

// An element keyed by name (the player's container, cover, progress, title and author): the key as the node's test tag.
public final class ElementKeys {
    private ElementKeys() {
    }

    public static Modifier keyed(Modifier modifier, String key, Composer composer, int changed) {
        return TestTagKt.testTag(modifier, key);
    }
}
