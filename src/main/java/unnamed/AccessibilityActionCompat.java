/*
 * Wraps an Android AccessibilityNodeInfo.AccessibilityAction together with the integer id it was
 * built for. The static initializer builds a table of actions once, and eight of them are exposed
 * as public constants. When an entry's platform object is passed as null, the constructor builds
 * one from the id and the optional label. Entries that exist only on newer releases are taken from
 * the platform once Build.VERSION.SDK_INT reaches the needed level; below that they fall back to
 * the same construction. Equality and hashing depend only on the wrapped platform action, while
 * toString names the action by its id or, for unknown ids, by its label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetSelectionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat SCROLL_BACKWARD;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    public static final AccessibilityActionCompat SCROLL_FORWARD;
    public static final AccessibilityActionCompat SCROLL_LEFT;
    public static final AccessibilityActionCompat SCROLL_RIGHT;
    public static final AccessibilityActionCompat SCROLL_UP;
    /**
     * The id the action was created with. Table entries use single-bit values from 1 to 2097152
     * for the older actions and android.R.id resource ids for the newer ones. toString looks up
     * the name from this id, not from the platform object.
     */
    public final int actionId;
    /**
     * Held as Object, but toString casts it to AccessibilityNodeInfo.AccessibilityAction. It is
     * never null once a constructor finishes, because a null argument is replaced with a newly
     * built action.
     */
    public final Object platformAction;

    static {
        // A null platform argument makes the constructor build the action from the id alone, with
        // no label. The ids here double at each step: 1, 2, 4 and so on up to 2097152.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        // The 64 and 128 entries are kept as the focus constants. No entry reads another, so the
        // order of construction does not change any result.
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 512, null, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 1024, null, MoveHtmlArguments.class);
        new AccessibilityActionCompat(null, 2048, null, MoveHtmlArguments.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SetSelectionArguments.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, SetTextArguments.class);
        // From here the platform's own action instances are wrapped, so the constructor keeps them
        // as given, and the id is the matching android.R.id value.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionArguments.class);
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, MoveWindowArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction;
        // ACTION_PRESS_AND_HOLD is read only on API 30 and above. Below that, null is passed, so
        // the entry still gets a platform action, built from the resource id with no label.
        if (Build.VERSION.SDK_INT >= 30) {
            accessibilityAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
        } else {
            accessibilityAction = null;
        }
        new AccessibilityActionCompat(accessibilityAction, android.R.id.accessibilityActionPressAndHold, null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction2;
        if (Build.VERSION.SDK_INT >= 30) {
            accessibilityAction2 = AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
        } else {
            accessibilityAction2 = null;
        }
        new AccessibilityActionCompat(accessibilityAction2, android.R.id.accessibilityActionImeEnter, null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction3;
        // The three drag actions share an API 32 gate and the same null fallback; the
        // text-suggestions entry below uses an API 33 gate in the same way.
        if (Build.VERSION.SDK_INT >= 32) {
            accessibilityAction3 = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
        } else {
            accessibilityAction3 = null;
        }
        new AccessibilityActionCompat(accessibilityAction3, android.R.id.accessibilityActionDragStart, null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction4;
        if (Build.VERSION.SDK_INT >= 32) {
            accessibilityAction4 = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
        } else {
            accessibilityAction4 = null;
        }
        new AccessibilityActionCompat(accessibilityAction4, android.R.id.accessibilityActionDragDrop, null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction5;
        if (Build.VERSION.SDK_INT >= 32) {
            accessibilityAction5 = AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
        } else {
            accessibilityAction5 = null;
        }
        new AccessibilityActionCompat(accessibilityAction5, android.R.id.accessibilityActionDragCancel, null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction6;
        if (Build.VERSION.SDK_INT >= 33) {
            accessibilityAction6 = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
        } else {
            accessibilityAction6 = null;
        }
        new AccessibilityActionCompat(accessibilityAction6, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        AccessibilityNodeInfo.AccessibilityAction accessibilityActionA;
        // On API 34 and above the action comes from Api34Actions.scrollInDirection(); otherwise
        // the constructor builds one from the resource id.
        if (Build.VERSION.SDK_INT >= 34) {
            accessibilityActionA = Api34Actions.scrollInDirection();
        } else {
            accessibilityActionA = null;
        }
        new AccessibilityActionCompat(accessibilityActionA, android.R.id.accessibilityActionScrollInDirection, null, null);
        int sdkLevel = Build.VERSION.SDK_INT;
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction7;
        // Needs both SDK_INT of at least 36 and a full version of at least 3600001. Since SDK_INT
        // is at least 36 inside this branch, fullVersion comes from Api36Actions.sdkIntFull(). A
        // value of 3600000 from that call leaves the action null, and the constructor then builds
        // one from the id 16908383.
        if (Build.VERSION.SDK_INT >= 36) {
            int fullVersion;
            if (Build.VERSION.SDK_INT < 36) {
                fullVersion = Build.VERSION.SDK_INT * 100000;
            } else {
                fullVersion = Api36Actions.sdkIntFull();
            }
            if (fullVersion >= 3600001) {
                accessibilityAction7 = Api36Actions.setExtendedSelection();
            } else {
                accessibilityAction7 = null;
            }
        } else {
            accessibilityAction7 = null;
        }
        new AccessibilityActionCompat(accessibilityAction7, 16908383, null, null);
    }

    /**
     * Uses obj as the platform action when it is non-null, and charSequence then has no effect.
     * Only when obj is null is a new AccessibilityAction built from i and charSequence; for
     * example, (null, 4096, null, null) yields a new action with id 4096 and no label.
     */
    public AccessibilityActionCompat(Object obj, int i, CharSequence charSequence, Class cls) {
        this.actionId = i;
        this.platformAction = obj == null ? new AccessibilityNodeInfo.AccessibilityAction(i, charSequence) : obj;
    }

    /**
     * Two wrappers are equal when their platform actions are equal, whatever their actionId fields
     * hold. Anything that is not an AccessibilityActionCompat, including null, is unequal.
     */
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object objC = ((AccessibilityActionCompat) obj).platformAction;
        Object obj2 = this.platformAction;
        if (obj2 == null) {
            if (objC != null) {
                return false;
            }
        } else if (!obj2.equals(objC)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the platform action's hash, or 0 when it is null, so wrappers that equals treats as
     * equal also hash alike.
     */
    public final int hashCode() {
        Object obj = this.platformAction;
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * The output is "AccessibilityActionCompat: " followed by the name that
     * ActionNames.symbolicName gives for actionId.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        Object obj = this.platformAction;
        String strC = ActionNames.symbolicName(this.actionId);
        // The label replaces the name only when that lookup gives "ACTION_UNKNOWN" and the
        // platform action carries a label. For an unknown id labelled "Archive" the result is
        // "AccessibilityActionCompat: Archive"; with no label, "ACTION_UNKNOWN" stays.
        if (strC.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
            strC = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
        }
        sb.append(strC);
        return sb.toString();
    }

    /**
     * Builds a labelled action, with the platform action created from both the label and the id.
     */
    public AccessibilityActionCompat(String str, int i) {
        this(null, i, str, null);
    }
}
