/*
 * Turns an accessibility action id into its symbolic name by calling the compat class's non-public
 * lookup through reflection, with a fixed name when that lookup can't be reached.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import java.lang.reflect.Method;

// androidx.core's AccessibilityNodeInfoCompat.getActionSymbolicName (package-private there, so reached reflectively).
public final class ActionNames {
    private ActionNames() {
    }

    public static String symbolicName(int actionId) {
        try {
            Method method = AccessibilityNodeInfoCompat.class.getDeclaredMethod("getActionSymbolicName", int.class);
            // Without this, invoke throws IllegalAccessException, which ends in the fallback.
            method.setAccessible(true);
            return (String) method.invoke(null, actionId);
        } catch (ReflectiveOperationException e) {
            return "ACTION_UNKNOWN";
        }
    }
}
