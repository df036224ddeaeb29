/*
 * Composes the scrollable body of an RSS feed settings screen inside a column node it emits by
 * hand. It shows the feed title and a status line. When generatedFeed is true it then shows
 * editable URL, prevent-indexing and owner fields, plus warnings for an http URL or a
 * publication-date problem. When generatedFeed is false it shows read-only description and owner
 * rows from feedOwner. An optional action button follows when feedInfo.showActions is set, and
 * allowIndexing being true disables every input.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.Typography;

public final class RssFeedSettingsContent implements ComposableAction {

    public final String feedTitle;
    public final FeedInfo feedInfo;
    public final String feedSubtitle;
    public final String feedDescription;
    /**
     * Selects the status string, the editable versus read-only layout, and is captured by the save
     * action and its button label.
     */
    public final boolean generatedFeed;
    /**
     * Inverted into the enabled flag of every editable input and of the action button, so true
     * locks them all.
     */
    public final boolean allowIndexing;
    /**
     * Needed only when generatedFeed is false; a null value there throws before any owner row is
     * emitted.
     */
    public final FeedOwner feedOwner;
    public final String feedLink;
    /**
     * Each state holder is read for its field's current value and written by a remembered
     * StateUpdater built around that same state.
     */
    public final MutableState feedUrl;
    public final MutableState selectedItems;
    public final MutableState preventIndexingDirectories;
    public final MutableState ownerName;
    public final MutableState ownerEmail;
    public final Action onRefresh;
    public final Action onCopy;
    public final Action onDirectoryEdit;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;

        columnScope.getClass();
        // The scope parameter counts as unchanged only when its bits under mask 17 equal 16. A
        // mask of 16 passes false and leaves skipping to the composer, while 0 or 17 passes true.
        // The low bit goes in as the second argument.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            var scrollState = ComposeLayouts.rememberScrollState(composer);
            var baseModifier = Modifier.Companion;
            // Padding is chained after verticalScroll, so it applies inside the scrolled content
            // rather than around the viewport.
            var contentModifier = ComposeUtils.padding(ComposeLayouts.verticalScroll(baseModifier, scrollState, true), 16.0F, 0.0F, 16.0F, 48.0F, 2);
            // The column's layout policy spaces children 8 apart and aligns them to the start
            // edge.
            var themeDescriptor = Themes.rememberTheme(new SpacedArrangement(8.0F, true, new IllegalState((byte) 5)), Alignment.Companion.getStart(), composer, 6);
            // Long.hashCode XORs the high and low 32 bits of the composite key hash to get the int
            // stored on the node.
            int compositionId = Long.hashCode(composer.getCompositeKeyHashCode());
            var composableSpecDescriptor = composer.getCurrentCompositionLocalMap();
            var composableModifierDescriptor = ComposedModifierKt.materializeModifier(composer, contentModifier);
            NodeDefaults.DEFAULT.getClass();

            // A new node is created only while the composer is inserting; otherwise the existing
            // one is reused. This startNode must stay balanced by the endNode after the last
            // child.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            // Measure policy, composition locals, key hash and modifier are set on the node before
            // any child is emitted.
            ShelfHelpers.update(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, themeDescriptor);
            ShelfHelpers.update(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, composableSpecDescriptor);
            Integer compositionKey = compositionId;
            ShelfHelpers.update(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositionKey);
            ShelfHelpers.initRootNode(composer);
            ShelfHelpers.update(ComposeUiNode.Companion.getSetModifier(), composer, composableModifierDescriptor);

            var typographyLocal = ThemeLocals.LOCAL_TYPOGRAPHY;
            var titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            TextComposables.text(this.feedTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);

            boolean generatedFeed = this.generatedFeed;
            // A generated feed shows the open-generated string, any other feed the generated
            // string.
            String text = GeneralUtils.getStringRes(generatedFeed ? R.string.open_generated_rss_feed : R.string.generated_rss_feed, composer);
            var bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            TextComposables.text(text, null, 0L, 0L, TextDefaults.DEFAULT, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864, 0, 131006);
            boolean allowIndexing = this.allowIndexing;
            MutableState feedUrl = this.feedUrl;
            MutableState preventIndexingDirectories = this.preventIndexingDirectories;
            MutableState ownerName = this.ownerName;
            MutableState ownerEmail = this.ownerEmail;
            FeedInfo feedInfo = this.feedInfo;
            // Sentinel meaning nothing has been remembered in this slot yet.
            var empty = Composer.Companion.getEmpty();
            Modifier fillModifier;
            if (generatedFeed) {
                // Each branch opens its own replace group with a distinct key, so slots from the
                // editable and read-only layouts are never mixed when generatedFeed flips.
                composer.startReplaceGroup(-1825336562);
                String urlValue = (String) feedUrl.getValue();
                fillModifier = SizeModifiers.FILL_MAX_WIDTH;
                // With allowIndexing true, enabled is false and every field in this branch is
                // locked.
                boolean enabled = !allowIndexing;
                // The setter is recreated on first composition or when a different state object
                // arrives, so edits always write into the current feedUrl.
                boolean urlChanged = composer.changed(feedUrl);
                Object urlSetter = composer.rememberedValue();
                if (urlChanged || urlSetter == empty) {
                    urlSetter = new StateUpdater(feedUrl, (byte) 27);
                    composer.updateRememberedValue(urlSetter);
                }
                // The URL field also gets a composable lambda that renders feedDescription through
                // StringContent.
                OutlinedFields.textField(urlValue, (Action) urlSetter, fillModifier, enabled, false, null, FieldLabels.FEED_URL, null, null, null,
                        ComposeUtils.composableLambda(-1826978959, new StringContent(this.feedDescription, (byte) 24), composer), false, null, null, null, true, 0, 0, null, null,
                        composer, 1573248, 12583296, 8253360);
                Spacers.spacer(composer, SizeModifiers.height(baseModifier, 8.0F));
                ComposeBridgeI.divider(null, 0.0F, 0L, composer, 0, 7);
                boolean preventIndexingValue = (Boolean) preventIndexingDirectories.getValue();
                String preventIndexingLabel = GeneralUtils.getStringRes(R.string.rss_feed_prevent_indexing_directories, composer);
                // The same remember-or-rebuild rule applies to the checkbox and both owner fields,
                // each keyed on its own state.
                boolean preventIndexingChanged = composer.changed(preventIndexingDirectories);
                Object preventIndexingSetter = composer.rememberedValue();
                if (preventIndexingChanged || preventIndexingSetter == empty) {
                    preventIndexingSetter = new StateUpdater(preventIndexingDirectories, (byte) 24);
                    composer.updateRememberedValue(preventIndexingSetter);
                }
                CheckboxRows.checkboxRow(preventIndexingValue, preventIndexingLabel, enabled, (Action) preventIndexingSetter, composer, 0);
                String ownerNameValue = (String) ownerName.getValue();
                boolean ownerNameChanged = composer.changed(ownerName);
                Object ownerNameSetter = composer.rememberedValue();
                if (ownerNameChanged || ownerNameSetter == empty) {
                    ownerNameSetter = new StateUpdater(ownerName, (byte) 25);
                    composer.updateRememberedValue(ownerNameSetter);
                }
                OutlinedFields.textField(ownerNameValue, (Action) ownerNameSetter, fillModifier, enabled, false, null, FieldLabels.OWNER_NAME, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8257456);
                String ownerEmailValue = (String) ownerEmail.getValue();
                boolean ownerEmailChanged = composer.changed(ownerEmail);
                Object ownerEmailSetter = composer.rememberedValue();
                if (ownerEmailChanged || ownerEmailSetter == empty) {
                    ownerEmailSetter = new StateUpdater(ownerEmail, (byte) 26);
                    composer.updateRememberedValue(ownerEmailSetter);
                }
                OutlinedFields.textField(ownerEmailValue, (Action) ownerEmailSetter, fillModifier, enabled, false, null, FieldLabels.OWNER_EMAIL, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8257456);
                if (StringMatching.startsWith(feedInfo.url, "http://", false)) {
                    composer.startReplaceGroup(-1823979165);
                    String warning = GeneralUtils.getStringRes(R.string.generated_rss_feed_https_warning, composer);
                    var labelStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
                    TextComposables.text(warning, null, ((Palette) composer.consume(PaletteLocals.localPalette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else {
                    // An empty group keeps the group structure the same whether or not the warning
                    // is shown.
                    composer.startReplaceGroup(-1823773201);
                    composer.endReplaceGroup();
                }
                if (feedInfo.pubDateWarning) {
                    composer.startReplaceGroup(-1823707264);
                    String warning = GeneralUtils.getStringRes(R.string.generated_rss_feed_pub_date_warning, composer);
                    var labelStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
                    TextComposables.text(warning, null, ((Palette) composer.consume(PaletteLocals.localPalette)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1823498417);
                    composer.endReplaceGroup();
                }
                // Closes the outer group of the editable branch after both nested warning groups.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1823439238);
                FeedOwner feedOwner = this.feedOwner;
                // The read-only branch cannot render without an owner, so a null value throws
                // instead.
                if (feedOwner == null) {
                    IllegalState.throwIllegalState("Required value was null.");
                    return null;
                }
                String description = feedInfo.description;
                fillModifier = SizeModifiers.FILL_MAX_WIDTH;
                // Remembered without keys because the handler captures no state; it is created
                // once per composition slot.
                Object descriptionHandler = composer.rememberedValue();
                if (descriptionHandler == empty) {
                    descriptionHandler = new ResetHandler((byte) 29);
                    composer.updateRememberedValue(descriptionHandler);
                }
                // The description field's composable lambda wraps a DirectorySlot holding
                // onDirectoryEdit and feedInfo.
                OutlinedFields.textField(description, (Action) descriptionHandler, fillModifier, false, true, null, FieldLabels.DESCRIPTION, null,
                        null, ComposeUtils.composableLambda(-980683016, new DirectorySlot(this.onDirectoryEdit, feedInfo, (byte) 21), composer), null, false, null, null, null, true,
                        0, 0, null, null, composer, 806904240, 12582912, 8256936);
                String preventIndexingLabel = GeneralUtils.getStringRes(R.string.rss_feed_prevent_indexing, composer);
                int groupKey;
                int answerRes;
                // The group key and the yes/no string are chosen together, so each answer is
                // emitted under its own group.
                if (feedOwner.preventIndexing) {
                    groupKey = 633939791;
                    answerRes = R.string.yes;
                } else {
                    groupKey = 633941262;
                    answerRes = R.string.no;
                }
                InfoRows.labeledValue(preventIndexingLabel, ObjectUtils.emitPairString(composer, groupKey, answerRes, composer, false), null, 0L, 2.0F, 0.0F, composer, 24576, 44);
                String name = feedOwner.name;
                // A null or blank name such as "  " is treated as absent and produces an empty
                // group instead of a row.
                if (name == null || StringChecks.isBlank(name)) {
                    name = null;
                }
                if (name == null) {
                    composer.startReplaceGroup(-1822508247);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1822508246);
                    InfoRows.labeledValue(GeneralUtils.getStringRes(R.string.rss_feed_owner_name, composer), name, null, 0L, 2.0F, 0.0F, composer, 24576, 44);
                    composer.endReplaceGroup();
                }
                String email = feedOwner.email;
                // Email follows the same rule as the name: blank or null yields only an empty
                // group.
                if (email == null || StringChecks.isBlank(email)) {
                    email = null;
                }
                if (email == null) {
                    composer.startReplaceGroup(-1822233432);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1822233431);
                    InfoRows.labeledValue(GeneralUtils.getStringRes(R.string.rss_feed_owner_email, composer), email, null, 0L, 2.0F, 0.0F, composer, 24576, 44);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // This spacer is emitted in both branches, so it always comes before the optional
            // button.
            Spacers.spacer(composer, SizeModifiers.height(baseModifier, 8.0F));
            // Without showActions only an empty group is emitted and no button appears.
            if (feedInfo.showActions) {
                composer.startReplaceGroup(-1821915743);
                boolean enabled = !allowIndexing;
                // Every value the save action captures is also a change key. If onCopy changes,
                // for example, the action is rebuilt rather than keeping the old callback.
                boolean changed1 = composer.changed(generatedFeed) | composer.changed(feedUrl);
                Action onRefresh = this.onRefresh;
                boolean changed2 = changed1 | composer.changed(onRefresh);
                String feedSubtitle = this.feedSubtitle;
                boolean changed3 = changed2 | composer.changed(feedSubtitle);
                String feedLink = this.feedLink;
                boolean changed4 = changed3 | composer.changed(feedLink);
                Action onCopy = this.onCopy;
                boolean changed5 = changed4 | composer.changed(onCopy) | composer.changed(preventIndexingDirectories) | composer.changed(ownerName) | composer.changed(ownerEmail);
                MutableState selectedItems = this.selectedItems;
                boolean changed6 = changed5 | composer.changed(selectedItems);
                Object saveAction = composer.rememberedValue();
                if (changed6 || saveAction == empty) {
                    saveAction = new SaveFeedAction(generatedFeed, onRefresh, feedSubtitle, feedLink, onCopy, feedUrl, preventIndexingDirectories, ownerName, ownerEmail, selectedItems);
                    composer.updateRememberedValue(saveAction);
                }
                // The button uses the same enabled flag as the fields and the full-width modifier
                // set in whichever branch ran.
                ComposeLayouts.actionButton((ComposerRef) saveAction, fillModifier, enabled, null, null, null, null, null,
                        ComposeUtils.composableLambda(-479807759, new SaveButtonLabel(generatedFeed), composer), composer, 805306416, 504);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1820941041);
                composer.endReplaceGroup();
            }
            // Closes the column node opened by startNode after every child has been emitted.
            composer.endNode();
        } else {
            // When skipping, the composer keeps the previously composed output for this group.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public RssFeedSettingsContent(String feedTitle, boolean generatedFeed, boolean allowIndexing, MutableState feedUrl, MutableState preventIndexingDirectories, MutableState ownerName, MutableState ownerEmail, FeedInfo feedInfo, FeedOwner feedOwner, Action onRefresh, String feedSubtitle, String feedLink, Action onCopy, MutableState selectedItems, String feedDescription, Action onDirectoryEdit) {
        this.feedTitle = feedTitle;
        this.generatedFeed = generatedFeed;
        this.allowIndexing = allowIndexing;
        this.feedUrl = feedUrl;
        this.preventIndexingDirectories = preventIndexingDirectories;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.feedInfo = feedInfo;
        this.feedOwner = feedOwner;
        this.onRefresh = onRefresh;
        this.feedSubtitle = feedSubtitle;
        this.feedLink = feedLink;
        this.onCopy = onCopy;
        this.selectedItems = selectedItems;
        this.feedDescription = feedDescription;
        this.onDirectoryEdit = onDirectoryEdit;
    }
}
