package unnamed;

import androidx.media3.common.util.Util;

// The platform summary that UriHolder reads when it loads (the device's debug line).
public final class PlatformInfo {
    public static final String summary = Util.DEVICE_DEBUG_INFO;

    private PlatformInfo() {
    }
}
