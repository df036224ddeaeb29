package unnamed;

import androidx.media3.common.util.Util;

/** Stands for androidx.media3.common.util.Util (merged). */
public final class ya7 {
    public static final String a = Util.DEVICE_DEBUG_INFO;
}
