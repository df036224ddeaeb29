/*
 * Builds the match-review screen for editing a podcast as a scrolling column of rows, one per
 * field. Each row pairs the form's current value with the matched value and has a selection
 * toggle. The toggles are remembered per composition and rebuilt only when the shared onChange
 * action changes, and each one is tagged with its field's byte. The locked flag and the review's
 * selected-field set together decide which toggles and buttons are enabled. A bottom row holds two
 * buttons driven by reviewState and reviewFlag.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import dev.halim.shelfdroid.R;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class EditItemContent implements eg2 {
    public final PodcastReview review;
    public final String itemId;
    /**
     * When true, every field toggle and both bottom buttons are rendered disabled, regardless of
     * the match data.
     */
    public final boolean locked;
    public final pf2 onChange;
    public final Details form;
    public final pf2 onTitle;
    public final pf2 onAuthor;
    public final pf2 onRssFeedUrl;
    public final pf2 onItunesId;
    public final pf2 onReleaseDate;
    public final pf2 onExplicit;
    /**
     * Passed to the first bottom button, which is enabled only while unlocked.
     */
    public final nf2 reviewState;
    /**
     * Passed to the second bottom button, which is enabled only when unlocked and at least one
     * field is selected.
     */
    public final nf2 reviewFlag;

    public EditItemContent(PodcastReview review, String itemId, boolean locked, pf2 onChange, Details form, pf2 onTitle, pf2 onAuthor, pf2 onRssFeedUrl, pf2 onItunesId, pf2 onReleaseDate, pf2 onExplicit, nf2 reviewState, nf2 reviewFlag) {
        this.review = review;
        this.itemId = itemId;
        this.locked = locked;
        this.onChange = onChange;
        this.form = form;
        this.onTitle = onTitle;
        this.onAuthor = onAuthor;
        this.onRssFeedUrl = onRssFeedUrl;
        this.onItunesId = onItunesId;
        this.onReleaseDate = onReleaseDate;
        this.onExplicit = onExplicit;
        this.reviewState = reviewState;
        this.reviewFlag = reviewFlag;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        ColumnScope tl0Var = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        tl0Var.getClass();
        // The body is skipped only when the flags show nothing changed: intValue 16 gives 16 & 17
        // == 16, so the first argument is false, while 17 or 0 gives true.
        if (composerScope.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier b82Var = ta6.a;
            Modifier scrollModifier = rx3.i0(b82Var, rx3.e0(composerScope), true);
            MeasurePolicy columnPolicy = rl0.a(new eo(8.0f, true, new zc0((byte) 5)), Alignment.Companion.getStart(), composerScope, 6);
            // The column's node is set up in a fixed order: start a reusable node, create or reuse
            // it, set the measure policy, composition locals, key hash and modifier, then emit the
            // children and close it with endNode.
            int compositeKey = Long.hashCode(composerScope.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerScope.getCurrentCompositionLocalMap();
            Modifier columnModifier = xk0.Y(composerScope, scrollModifier);
            ComposeUiNode.Companion.getClass();
            composerScope.startReusableNode();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused and only its properties are set again.
            if (composerScope.getInserting()) {
                composerScope.createNode(factory);
            } else {
                composerScope.useNode();
            }
            vj1.c0(ComposeUiNode.Companion.getSetMeasurePolicy(), composerScope, columnPolicy);
            vj1.c0(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerScope, localMap);
            vj1.c0(ComposeUiNode.Companion.getSetCompositeKeyHash(), composerScope, Integer.valueOf(compositeKey));
            vj1.X(composerScope);
            vj1.c0(ComposeUiNode.Companion.getSetModifier(), composerScope, columnModifier);
            String reviewTitle = StringResources_androidKt.stringResource(R.string.edit_item_match_review_title, composerScope, 0);
            Modifier.Companion fa4Var = Modifier.Companion;
            MatchReviewRows.reviewHeader(n80.J(fa4Var, 16.0f, 0.0f, 2), reviewTitle, composerScope, 6, 4);
            PodcastReview podcastReview = this.review;
            PodcastResult match = podcastReview.match;
            PodcastDraft display = podcastReview.display;
            Set set = podcastReview.selectedFields;
            // The match's own title appears as a caption under the header, drawn in the theme's
            // onSurfaceVariant colour.
            MatchReviewRows.reviewText(n80.J(fa4Var, 16.0f, 0.0f, 2), match.title, ComposeBridgeC2.onSurfaceVariant((ColorScheme) composerScope.consume(ColorSchemeKt.getLocalColorScheme())), 0, 0, composerScope, 6, 24);
            String cover = match.cover;
            boolean coverSelected = set.contains(PodcastField.Cover);
            // The cover toggle is enabled only when ij6.u0 reports false for the matched cover and
            // the screen is unlocked.
            boolean coverEnabled = !ij6.u0(match.cover) && !this.locked;
            pf2 action = this.onChange;
            boolean changed = composerScope.changed(action);
            // Each toggle is rebuilt only when f(action) reports a change or M() returns the Composer.Companion.getEmpty()
            // marker; otherwise the cached instance is reused. Each field passes its own byte to
            // FieldToggle: 9 cover, 10 title, 11 author, 12 genres, 13 RSS feed, 14 iTunes id, 15
            // release date, 8 explicit.
            Object cached = composerScope.rememberedValue();
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new FieldToggle(action, (byte) 9);
                composerScope.updateRememberedValue(cached);
            }
            rx3.m(this.itemId, cover, coverSelected, coverEnabled, (nf2) cached, composerScope, 0);
            String titleLabel = StringResources_androidKt.stringResource(R.string.edit_item_title, composerScope, 0);
            String currentTitle = this.form.title;
            // Shown values come from review.display, while each field's enabled check reads
            // review.match, so the two sources can differ.
            String matchTitle = display.title;
            boolean titleSelected = set.contains(PodcastField.Title);
            boolean titleEnabled = true;
            // Same rule as the other fields, written as a reset: the title toggle is disabled when
            // ij6.u0 is true for the matched title or the screen is locked.
            if (ij6.u0(match.title) || this.locked) {
                titleEnabled = false;
            }
            boolean changed2 = composerScope.changed(action);
            Object cached2 = composerScope.rememberedValue();
            if (changed2 || cached2 == Composer.Companion.getEmpty()) {
                cached2 = new FieldToggle(action, (byte) 10);
                composerScope.updateRememberedValue(cached2);
            }
            rx3.q(titleLabel, currentTitle, matchTitle, titleSelected, titleEnabled, (nf2) cached2, this.onTitle, composerScope, 0);
            String authorLabel = StringResources_androidKt.stringResource(R.string.author, composerScope, 0);
            String currentAuthor = this.form.author;
            String matchAuthor = display.author;
            boolean authorSelected = set.contains(PodcastField.Author);
            boolean authorEnabled = !ij6.u0(match.author) && !this.locked;
            boolean changed3 = composerScope.changed(action);
            Object cached3 = composerScope.rememberedValue();
            if (changed3 || cached3 == Composer.Companion.getEmpty()) {
                cached3 = new FieldToggle(action, (byte) 11);
                composerScope.updateRememberedValue(cached3);
            }
            rx3.q(authorLabel, currentAuthor, matchAuthor, authorSelected, authorEnabled, (nf2) cached3, this.onAuthor, composerScope, 0);
            String genreLabel = StringResources_androidKt.stringResource(R.string.genre, composerScope, 0);
            // Both genre lists are joined to single strings through wk0.C0 with all optional
            // arguments defaulted (mask 63) before they are compared in the row.
            String currentGenres = wk0.C0(this.form.genres, null, null, null, null, 63);
            String matchGenres = wk0.C0(match.genres, null, null, null, null, 63);
            boolean genresSelected = set.contains(PodcastField.Genres);
            // Genres are enabled by a non-empty match list rather than the ij6.u0 check used for
            // the string fields.
            boolean genresEnabled = !match.genres.isEmpty() && !this.locked;
            boolean changed4 = composerScope.changed(action);
            Object cached4 = composerScope.rememberedValue();
            if (changed4 || cached4 == Composer.Companion.getEmpty()) {
                cached4 = new FieldToggle(action, (byte) 12);
                composerScope.updateRememberedValue(cached4);
            }
            rx3.F(genreLabel, currentGenres, matchGenres, genresSelected, genresEnabled, (nf2) cached4, composerScope, 0);
            String rssLabel = StringResources_androidKt.stringResource(R.string.edit_item_rss_feed_url, composerScope, 0);
            String currentRss = this.form.rssFeedUrl;
            String matchRss = display.rssFeedUrl;
            boolean rssSelected = set.contains(PodcastField.RssFeedUrl);
            boolean rssEnabled = !ij6.u0(match.rssFeedUrl) && !this.locked;
            boolean changed5 = composerScope.changed(action);
            Object cached5 = composerScope.rememberedValue();
            if (changed5 || cached5 == Composer.Companion.getEmpty()) {
                cached5 = new FieldToggle(action, (byte) 13);
                composerScope.updateRememberedValue(cached5);
            }
            rx3.q(rssLabel, currentRss, matchRss, rssSelected, rssEnabled, (nf2) cached5, this.onRssFeedUrl, composerScope, 0);
            String itunesLabel = StringResources_androidKt.stringResource(R.string.edit_item_itunes_id, composerScope, 0);
            String currentItunesId = this.form.itunesId;
            String matchItunesId = display.itunesId;
            boolean itunesSelected = set.contains(PodcastField.ItunesId);
            boolean itunesEnabled = !ij6.u0(match.itunesId) && !this.locked;
            boolean changed6 = composerScope.changed(action);
            Object cached6 = composerScope.rememberedValue();
            if (changed6 || cached6 == Composer.Companion.getEmpty()) {
                cached6 = new FieldToggle(action, (byte) 14);
                composerScope.updateRememberedValue(cached6);
            }
            rx3.q(itunesLabel, currentItunesId, matchItunesId, itunesSelected, itunesEnabled, (nf2) cached6, this.onItunesId, composerScope, 0);
            String releaseLabel = StringResources_androidKt.stringResource(R.string.edit_item_release_date, composerScope, 0);
            String currentRelease = this.form.releaseDate;
            String matchRelease = display.releaseDate;
            boolean releaseSelected = set.contains(PodcastField.ReleaseDate);
            boolean releaseEnabled = !ij6.u0(match.releaseDate) && !this.locked;
            boolean changed7 = composerScope.changed(action);
            Object cached7 = composerScope.rememberedValue();
            if (changed7 || cached7 == Composer.Companion.getEmpty()) {
                cached7 = new FieldToggle(action, (byte) 15);
                composerScope.updateRememberedValue(cached7);
            }
            rx3.q(releaseLabel, currentRelease, matchRelease, releaseSelected, releaseEnabled, (nf2) cached7, this.onReleaseDate, composerScope, 0);
            boolean currentExplicit = this.form.explicit;
            boolean matchExplicit = display.explicit;
            boolean explicitSelected = set.contains(PodcastField.Explicit);
            // Reused by the explicit toggle and by the first bottom button, so both follow the
            // lock alone.
            boolean unlocked = !this.locked;
            boolean changed8 = composerScope.changed(action);
            Object cached8 = composerScope.rememberedValue();
            if (changed8 || cached8 == Composer.Companion.getEmpty()) {
                cached8 = new FieldToggle(action, (byte) 8);
                composerScope.updateRememberedValue(cached8);
            }
            rx3.u(currentExplicit, matchExplicit, explicitSelected, unlocked, (nf2) cached8, this.onExplicit, composerScope, 0);
            xk0.k(null, 0.0f, 0L, composerScope, 0, 7);
            // The button row is a second node built with the same protocol as the column, reusing
            // the factory obtained for the column.
            MeasurePolicy rowPolicy = on5.a(gr.d, Alignment.Companion.getTop(), composerScope, 6);
            int rowKey = Long.hashCode(composerScope.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerScope.getCurrentCompositionLocalMap();
            Modifier rowModifier = xk0.Y(composerScope, b82Var);
            composerScope.startReusableNode();
            if (composerScope.getInserting()) {
                composerScope.createNode(factory);
            } else {
                composerScope.useNode();
            }
            vj1.c0(ComposeUiNode.Companion.getSetMeasurePolicy(), composerScope, rowPolicy);
            vj1.c0(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerScope, rowLocalMap);
            // The key hash is applied through pa5.s here instead of the vj1.c0 call used for the
            // column.
            pa5.s(rowKey, composerScope, ComposeUiNode.Companion.getSetCompositeKeyHash(), composerScope);
            vj1.c0(ComposeUiNode.Companion.getSetModifier(), composerScope, rowModifier);
            rx3.M(this.reviewState, null, unlocked, null, null, null, xk0.h, composerScope, 805306368, 506);
            // Example: unlocked with selectedFields {Title} gives true; unlocked with an empty
            // set, or locked with any selection, gives false.
            boolean canApply = !this.locked && !set.isEmpty();
            rx3.f(this.reviewFlag, null, canApply, null, null, null, null, null, xk0.i, composerScope, 805306368, 506);
            // The two endNode calls close the row and then the column, matching the two
            // startReusableNode calls; dropping either would unbalance the node tree.
            composerScope.endNode();
            composerScope.endNode();
        } else {
            // When the flags say nothing changed, the whole group is skipped and the previously
            // emitted nodes stay as they are.
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
