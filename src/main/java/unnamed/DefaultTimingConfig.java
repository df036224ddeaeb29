/*
 * Fixed ViewConfiguration: a 300 ms double-tap timeout, a 400 ms long-press timeout, a 16.0 touch
 * slop and no minimum double-tap gap, whatever the device settings.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;

public final class DefaultTimingConfig implements ViewConfiguration {
    @Override
    public final long getDoubleTapTimeoutMillis() {
        return 300L;
    }

    @Override
    public final long getLongPressTimeoutMillis() {
        return 400L;
    }

    @Override
    public final float getTouchSlop() {
        return 16.0f;
    }

    @Override
    public final long getDoubleTapMinTimeMillis() {
        return 0L;
    }
}
