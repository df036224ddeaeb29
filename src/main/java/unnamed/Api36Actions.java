/*
 * Reads API 36 platform members by reflection, so on older devices the lookup fails and each
 * method returns its fallback instead.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

// Platform members from API 36 on; the compile SDK (35) lacks them, so they are read by name.
public final class Api36Actions {
    private Api36Actions() {
    }

    public static int sdkIntFull() {
        try {
            return Build.VERSION.class.getField("SDK_INT_FULL").getInt(null);
        } catch (ReflectiveOperationException e) {
            // SDK_INT scaled by 100000, so for example 34 gives 3400000.
            return Build.VERSION.SDK_INT * 100000;
        }
    }

    public static AccessibilityNodeInfo.AccessibilityAction setExtendedSelection() {
        try {
            return (AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.class
                    .getField("ACTION_SET_EXTENDED_SELECTION").get(null);
        } catch (ReflectiveOperationException e) {
            // Null means the action doesn't exist on this device, and callers must handle it.
            return null;
        }
    }
}
