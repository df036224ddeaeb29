package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

// R8-merged holder: V = RecomposeScopeImplKt.updateChangedFlags.
public final class ol1 {
    public static int V(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // The match review's header (r) and a text in a packed color (j) (MatchReviewRows).
    public static void r(androidx.compose.ui.Modifier modifier, String text, androidx.compose.runtime.Composer composer, int changed, int mask) {
        MatchReviewRows.reviewHeader(modifier, text, composer, changed, mask);
    }

    public static void j(androidx.compose.ui.Modifier modifier, String text, long color, int maxLines, int overflow,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        MatchReviewRows.reviewText(modifier, text, color, maxLines, overflow, composer, changed, mask);
    }
}
