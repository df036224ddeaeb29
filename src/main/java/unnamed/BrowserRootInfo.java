package unnamed;

import android.os.Bundle;

/** The root a media browser is given: its id and extras. */
public final class BrowserRootInfo {
    public final String rootId;
    public final Bundle extras;

    public BrowserRootInfo(String rootId, Bundle extras) {
        this.rootId = rootId;
        this.extras = extras;
    }
}
