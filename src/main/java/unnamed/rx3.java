/*
 * Static forwarders to Compose: a remembered scroll state, a vertical scroll modifier, Material3
 * Button and TextButton, and the match review's row composables. Each method passes its arguments
 * straight through. The two button methods ignore their p arguments and pass null in every styling
 * slot, so which values the library uses there rests on the caller's mask alone.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// The ScrollKt and material3 button members of this holder of another build (e0 = rememberScrollState,
// i0 = verticalScroll, f = Button, M = TextButton); the p parameters are always defaulted (mask bit set).
public final class rx3 {
    private rx3() {
    }

    public static ScrollState e0(Composer composer) {
        // The first argument is the initial scroll offset, 0, so the state starts at the top. The
        // trailing 1 marks that parameter as defaulted, and its default is also 0.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier i0(Modifier modifier, ScrollState state, boolean enabled) {
        // A null fling behavior and reverseScrolling false keep offset 0 at the top edge of the
        // content.
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    public static void f(Function0 onClick, Modifier modifier, boolean enabled, Object p0, Object p1, Object p2,
            Object p3, Object p4, Function3 content, Composer composer, int changed, int mask) {
        // The six slots between enabled and content (shape, colors, elevation, border, content
        // padding, interaction source) all get null.
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }

    public static void M(Function0 onClick, Modifier modifier, boolean enabled, Object p0, Object p1, Object p2,
            Function3 content, Composer composer, int changed, int mask) {
        // As in f, every slot between enabled and content gets null, whatever p0 to p2 hold.
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }

    // The podcast match review's rows (MatchReviewRows): the cover (m), a field (q), the genres (F), explicit (u).
    public static void m(String itemId, String cover, boolean selected, boolean enabled, nf2 onToggle, Composer composer, int changed) {
        MatchReviewRows.coverRow(itemId, cover, selected, enabled, onToggle, composer, changed);
    }

    /**
     * Only this row and the explicit row take an onEdit callback (pf2); the cover and genre rows
     * can only be toggled.
     */
    public static void q(String label, String current, String matched, boolean selected, boolean enabled, nf2 onToggle, pf2 onEdit,
            Composer composer, int changed) {
        MatchReviewRows.fieldRow(label, current, matched, selected, enabled, onToggle, onEdit, composer, changed);
    }

    public static void F(String label, String current, String matched, boolean selected, boolean enabled, nf2 onToggle,
            Composer composer, int changed) {
        MatchReviewRows.valuesRow(label, current, matched, selected, enabled, onToggle, composer, changed);
    }

    public static void u(boolean current, boolean matched, boolean selected, boolean enabled, nf2 onToggle, pf2 onEdit,
            Composer composer, int changed) {
        MatchReviewRows.explicitRow(current, matched, selected, enabled, onToggle, onEdit, composer, changed);
    }
}
