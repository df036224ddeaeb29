package unnamed;

import androidx.navigation3.runtime.NavEntry;
import java.util.Collections;
import java.util.List;

// The entries of a single-pane scene (navigation3's SinglePaneScene: listOf(entry)).
public final class SceneUtils {
    private SceneUtils() {
    }

    public static List entriesOf(NavEntry entry) {
        return Collections.singletonList(entry);
    }
}
