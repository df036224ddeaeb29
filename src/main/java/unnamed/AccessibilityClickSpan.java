package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Clickable span that performs an accessibility action on its host's node, passing the span id in
 * the action arguments.
 */
public final class AccessibilityClickSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat host;
    public final int action;

    public AccessibilityClickSpan(int spanId, AccessibilityNodeInfoCompat host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        Bundle args = new Bundle();
        // The host's action handler reads the span id back under this exact key to find the
        // clicked span.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        host.unwrap().performAction(action, args);
    }
}
