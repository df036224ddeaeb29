package unnamed;

import androidx.media3.common.util.Log;

/** Warnings logged with a value appended to the message. */
public final class WarningLog {
    private WarningLog() {
    }

    public static void warnWithValue(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
