/*
 * Composable body of a podcast settings form. It remembers six text states seeded once from
 * settings, plus an expanded flag, and asks for title focus through a remembered j7 effect. It
 * then emits a scrolling column of six text fields, followed by ha1.l and a row holding a toggle,
 * a label and an i6-driven control. Every edit and toggle goes out through onEvent, and each
 * field's y6 callback works over focusManager. The remembered slots are read in a fixed order, so
 * the sequence of rememberedValue calls must not change between compositions.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;

/**
 * Holds one FocusRequester per text field, plus nextFocus, which is forwarded to ha1.l rather than
 * used by a field here.
 */
public final class PodcastSettingsContent implements Callback2 {
    public final FocusRequester titleFocus;
    public final r7 settings;
    public final Action onEvent;
    public final FocusManager focusManager;
    public final FocusRequester authorFocus;
    public final FocusRequester feedUrlFocus;
    public final FocusRequester descriptionFocus;
    public final FocusRequester languageFocus;
    public final FocusRequester pathFocus;
    public final FocusRequester nextFocus;

    public PodcastSettingsContent(FocusRequester titleFocus, r7 settings, Action onEvent, FocusManager focusManager, FocusRequester authorFocus, FocusRequester feedUrlFocus, FocusRequester descriptionFocus, FocusRequester languageFocus, FocusRequester pathFocus, FocusRequester nextFocus) {
        this.titleFocus = titleFocus;
        this.settings = settings;
        this.onEvent = onEvent;
        this.focusManager = focusManager;
        this.authorFocus = authorFocus;
        this.feedUrlFocus = feedUrlFocus;
        this.descriptionFocus = descriptionFocus;
        this.languageFocus = languageFocus;
        this.pathFocus = pathFocus;
        this.nextFocus = nextFocus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The cast unboxes the changed flags, so a non-Integer second argument throws
        // ClassCastException.
        int intValue = (Integer) obj2;
        // This is the Compose skip check. A flag value whose low two bits are 2 means the inputs
        // are unchanged, and if the composer agrees, the whole body is skipped through
        // skipToGroupEnd at the end.
        boolean active = composer.shouldExecute((intValue & 3) != 2, intValue & 1);
        Unit unit = Unit.INSTANCE;
        if (active) {
            Object titleSlot = composer.rememberedValue();
            r7 settings = this.settings;
            Object empty = Composer.Companion.getEmpty();
            // The state is seeded only when the slot is empty, that is, on first composition.
            // Later changes to settings.b do not reseed it, because nothing here rewrites the
            // slot.
            if (titleSlot == empty) {
                titleSlot = nj1.B(new eu6(6, 0L, settings.b));
                composer.updateRememberedValue(titleSlot);
            }
            // item through item5 hold the title, author, feed URL, description, language and path
            // states, in that order.
            MutableState item = (MutableState) titleSlot;
            // The author, feed URL, description, language and path states follow the same pattern,
            // seeded from settings.c, d, i, g and l respectively.
            Object authorSlot = composer.rememberedValue();
            if (authorSlot == empty) {
                authorSlot = nj1.B(new eu6(6, 0L, settings.c));
                composer.updateRememberedValue(authorSlot);
            }
            MutableState item1 = (MutableState) authorSlot;
            Object feedUrlSlot = composer.rememberedValue();
            if (feedUrlSlot == empty) {
                feedUrlSlot = nj1.B(new eu6(6, 0L, settings.d));
                composer.updateRememberedValue(feedUrlSlot);
            }
            MutableState item2 = (MutableState) feedUrlSlot;
            Object descriptionSlot = composer.rememberedValue();
            if (descriptionSlot == empty) {
                descriptionSlot = nj1.B(new eu6(6, 0L, settings.i));
                composer.updateRememberedValue(descriptionSlot);
            }
            MutableState item3 = (MutableState) descriptionSlot;
            Object languageSlot = composer.rememberedValue();
            if (languageSlot == empty) {
                languageSlot = nj1.B(new eu6(6, 0L, settings.g));
                composer.updateRememberedValue(languageSlot);
            }
            MutableState item4 = (MutableState) languageSlot;
            Object pathSlot = composer.rememberedValue();
            if (pathSlot == empty) {
                pathSlot = nj1.B(new eu6(6, 0L, settings.l));
                composer.updateRememberedValue(pathSlot);
            }
            MutableState item5 = (MutableState) pathSlot;
            Object expandedSlot = composer.rememberedValue();
            if (expandedSlot == empty) {
                // Starts false and is handed only to the i82 content attached to the path field.
                expandedSlot = nj1.B(Boolean.FALSE);
                composer.updateRememberedValue(expandedSlot);
            }
            MutableState expanded = (MutableState) expandedSlot;
            // The same ScrollState drives the column's scrolling modifier and is passed to ha1.l.
            ScrollState scrollState = rx3.e0(composer);
            FocusRequester titleFocus = this.titleFocus;
            boolean titleFocusChanged = composer.changed(titleFocus);
            Object effectSlot = composer.rememberedValue();
            // The j7 effect object is rebuilt only when titleFocus compares changed, and it is
            // then passed to i27.k together with Unit.
            if (titleFocusChanged || effectSlot == empty) {
                effectSlot = new j7(titleFocus, null, (byte) 0);
                composer.updateRememberedValue(effectSlot);
            }
            Callback2 focusEffect = (Callback2) effectSlot;
            i27.k(focusEffect, composer, unit);
            Modifier.Companion baseModifier = Modifier.Companion;
            // The column modifier applies base with 16.0f and ta6.c, then ya0.P with ya0.R, then
            // rx3.i0 with scrollState and true. The order of these calls fixes the order of the
            // modifier elements.
            Modifier columnModifier = rx3.i0(ya0.P(n80.H(baseModifier, 16.0f).d(ta6.c), ya0.R), scrollState, true);
            Arrangement.Vertical columnArrangement = gr.e;
            MeasurePolicy columnPolicy = rl0.a(columnArrangement, Alignment.Companion.getStart(), composer, 0);
            // Inline node emission captures the composite key hash and the locals before
            // startReusableNode. It creates a node when inserting and reuses the existing one
            // otherwise, then sets the policy, locals, key hash and modifier in that order. This
            // column node stays open until the second endNode at the bottom, so every field below
            // becomes its child.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = xk0.Y(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            vj1.c0(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            vj1.c0(setLocals, composer, columnLocals);
            Integer integer = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            vj1.c0(setHash, composer, integer);
            vj1.X(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            vj1.c0(setModifier, composer, columnMaterialized);
            // Each field follows the same recipe: read its remembered state, load its label from
            // resources, build keyboard options, attach its FocusRequester, and remember two
            // callbacks, one keyed on onEvent and one on focusManager.
            eu6 titleValue = (eu6) item.getValue();
            String titleLabel = StringResources_androidKt.stringResource(R.string.title, composer, 0);
            KeyboardOptions titleKeyboard = ComposeBridgeK.keyboardOptions(1, 6, 115);
            b82 fullWidth = ta6.a;
            // All six fields reuse fullWidth with the same n80.K arguments and differ only in
            // their FocusRequester.
            Modifier titleModifier = n80.A(n80.K(fullWidth, 0.0f, 0.0f, 0.0f, 8.0f, 7), titleFocus);
            Action onEvent = this.onEvent;
            boolean titleEventChanged = composer.changed(onEvent);
            Object titleChangeSlot = composer.rememberedValue();
            // z6 pairs onEvent with this field's state. Its byte tag is distinct per field and
            // does not follow field order: title 4, author 0, feed URL 1, description 2, language
            // 3, path 5.
            if (titleEventChanged || titleChangeSlot == empty) {
                titleChangeSlot = new z6(onEvent, item, (byte) 4);
                composer.updateRememberedValue(titleChangeSlot);
            }
            Action titleChange = (Action) titleChangeSlot;
            FocusManager focusManager = this.focusManager;
            // focusManager is checked by identity, while onEvent above is checked by equals. The
            // y6 tags run from 0 to 5 in field order, starting with title.
            boolean titleNextChanged = composer.changedInstance(focusManager);
            Object titleNextSlot = composer.rememberedValue();
            if (titleNextChanged || titleNextSlot == empty) {
                titleNextSlot = new y6(focusManager, (byte) 0);
                composer.updateRememberedValue(titleNextSlot);
            }
            // The y6 callback goes in as the seventh argument. The trailing ints 196608, 0 and
            // 8016 are shared by the title, author, feed URL and language fields.
            ix.d(titleModifier, titleValue, titleChange, titleLabel, titleKeyboard, null, (ComposerRef) titleNextSlot, false, 0, null, null, composer, 196608, 0, 8016);
            eu6 authorValue = (eu6) item1.getValue();
            String authorLabel = StringResources_androidKt.stringResource(R.string.author, composer, 0);
            KeyboardOptions authorKeyboard = ComposeBridgeK.keyboardOptions(1, 6, 115);
            Modifier authorModifier = n80.A(n80.K(fullWidth, 0.0f, 0.0f, 0.0f, 8.0f, 7), this.authorFocus);
            // Author repeats the title steps with its own state, label, FocusRequester and tags.
            boolean authorEventChanged = composer.changed(onEvent);
            Object authorChangeSlot = composer.rememberedValue();
            if (authorEventChanged || authorChangeSlot == empty) {
                authorChangeSlot = new z6(onEvent, item1, (byte) 0);
                composer.updateRememberedValue(authorChangeSlot);
            }
            Action authorChange = (Action) authorChangeSlot;
            boolean authorNextChanged = composer.changedInstance(focusManager);
            Object authorNextSlot = composer.rememberedValue();
            if (authorNextChanged || authorNextSlot == empty) {
                authorNextSlot = new y6(focusManager, (byte) 1);
                composer.updateRememberedValue(authorNextSlot);
            }
            ix.d(authorModifier, authorValue, authorChange, authorLabel, authorKeyboard, null, (ComposerRef) authorNextSlot, false, 0, null, null, composer, 196608, 0, 8016);
            eu6 feedUrlValue = (eu6) item2.getValue();
            String feedUrlLabel = StringResources_androidKt.stringResource(R.string.feed_url, composer, 0);
            // The feed URL field passes 5 as the first keyboardOptions argument, where every other
            // field passes 1.
            KeyboardOptions feedUrlKeyboard = ComposeBridgeK.keyboardOptions(5, 6, 115);
            Modifier feedUrlModifier = n80.A(n80.K(fullWidth, 0.0f, 0.0f, 0.0f, 8.0f, 7), this.feedUrlFocus);
            boolean feedUrlEventChanged = composer.changed(onEvent);
            Object feedUrlChangeSlot = composer.rememberedValue();
            if (feedUrlEventChanged || feedUrlChangeSlot == empty) {
                feedUrlChangeSlot = new z6(onEvent, item2, (byte) 1);
                composer.updateRememberedValue(feedUrlChangeSlot);
            }
            Action feedUrlChange = (Action) feedUrlChangeSlot;
            boolean feedUrlNextChanged = composer.changedInstance(focusManager);
            Object feedUrlNextSlot = composer.rememberedValue();
            if (feedUrlNextChanged || feedUrlNextSlot == empty) {
                feedUrlNextSlot = new y6(focusManager, (byte) 2);
                composer.updateRememberedValue(feedUrlNextSlot);
            }
            ix.d(feedUrlModifier, feedUrlValue, feedUrlChange, feedUrlLabel, feedUrlKeyboard, null, (ComposerRef) feedUrlNextSlot, false, 0, null, null, composer, 196608, 0, 8016);
            eu6 descriptionValue = (eu6) item3.getValue();
            String descriptionLabel = StringResources_androidKt.stringResource(R.string.description, composer, 0);
            KeyboardOptions descriptionKeyboard = ComposeBridgeK.keyboardOptions(1, 6, 115);
            Modifier descriptionModifier = n80.A(n80.K(fullWidth, 0.0f, 0.0f, 0.0f, 8.0f, 7), this.descriptionFocus);
            boolean descriptionEventChanged = composer.changed(onEvent);
            Object descriptionChangeSlot = composer.rememberedValue();
            if (descriptionEventChanged || descriptionChangeSlot == empty) {
                descriptionChangeSlot = new z6(onEvent, item3, (byte) 2);
                composer.updateRememberedValue(descriptionChangeSlot);
            }
            Action descriptionChange = (Action) descriptionChangeSlot;
            boolean descriptionNextChanged = composer.changedInstance(focusManager);
            Object descriptionNextSlot = composer.rememberedValue();
            if (descriptionNextChanged || descriptionNextSlot == empty) {
                descriptionNextSlot = new y6(focusManager, (byte) 3);
                composer.updateRememberedValue(descriptionNextSlot);
            }
            // Only the description field passes 3 in place of 0 and uses the trailing ints
            // 805502976, 6 and 6480, so its call differs from the others in more than the label.
            ix.d(descriptionModifier, descriptionValue, descriptionChange, descriptionLabel, descriptionKeyboard, null, (ComposerRef) descriptionNextSlot, false, 3, null, null, composer, 805502976, 6, 6480);
            eu6 languageValue = (eu6) item4.getValue();
            String languageLabel = StringResources_androidKt.stringResource(R.string.language, composer, 0);
            KeyboardOptions languageKeyboard = ComposeBridgeK.keyboardOptions(1, 6, 115);
            Modifier languageModifier = n80.A(n80.K(fullWidth, 0.0f, 0.0f, 0.0f, 8.0f, 7), this.languageFocus);
            boolean languageEventChanged = composer.changed(onEvent);
            Object languageChangeSlot = composer.rememberedValue();
            if (languageEventChanged || languageChangeSlot == empty) {
                languageChangeSlot = new z6(onEvent, item4, (byte) 3);
                composer.updateRememberedValue(languageChangeSlot);
            }
            Action languageChange = (Action) languageChangeSlot;
            boolean languageNextChanged = composer.changedInstance(focusManager);
            Object languageNextSlot = composer.rememberedValue();
            if (languageNextChanged || languageNextSlot == empty) {
                languageNextSlot = new y6(focusManager, (byte) 4);
                composer.updateRememberedValue(languageNextSlot);
            }
            ix.d(languageModifier, languageValue, languageChange, languageLabel, languageKeyboard, null, (ComposerRef) languageNextSlot, false, 0, null, null, composer, 196608, 0, 8016);
            eu6 pathValue = (eu6) item5.getValue();
            String pathLabel = StringResources_androidKt.stringResource(R.string.path, composer, 0);
            KeyboardOptions pathKeyboard = ComposeBridgeK.keyboardOptions(1, 6, 115);
            Modifier pathModifier = n80.A(n80.K(fullWidth, 0.0f, 0.0f, 0.0f, 8.0f, 7), this.pathFocus);
            boolean pathEventChanged = composer.changed(onEvent);
            Object pathChangeSlot = composer.rememberedValue();
            if (pathEventChanged || pathChangeSlot == empty) {
                pathChangeSlot = new z6(onEvent, item5, (byte) 5);
                composer.updateRememberedValue(pathChangeSlot);
            }
            Action pathChange = (Action) pathChangeSlot;
            boolean pathNextChanged = composer.changedInstance(focusManager);
            Object pathNextSlot = composer.rememberedValue();
            if (pathNextChanged || pathNextSlot == empty) {
                pathNextSlot = new y6(focusManager, (byte) 5);
                composer.updateRememberedValue(pathNextSlot);
            }
            // The path field adds trailing content: n80.L wraps an i82 over settings, onEvent and
            // expanded under the fixed int 418104133. Its trailing ints are 196608, 48 and 5968.
            ix.d(pathModifier, pathValue, pathChange, pathLabel, pathKeyboard, null, (ComposerRef) pathNextSlot, false, 0, n80.L(418104133, new i82(settings, onEvent, expanded, (byte) 7), composer), null, composer, 196608, 48, 5968);
            // ha1.l follows the six fields inside the same column and receives settings, the
            // shared scrollState, nextFocus and onEvent.
            ha1.l(settings, scrollState, this.nextFocus, onEvent, composer, 0);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The second node is a row with centered vertical alignment. It is built the same way
            // and reuses nodeFactory and the setters fetched for the column, with pa5.s taking the
            // place of the separate key-hash call.
            Modifier rowModifier = n80.J(baseModifier, 0.0f, 16.0f, 1);
            MeasurePolicy rowPolicy = on5.a(gr.c, centerVertically, composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = xk0.Y(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vj1.c0(setPolicy, composer, rowPolicy);
            vj1.c0(setLocals, composer, rowLocals);
            pa5.s(rowHashCode, composer, setHash, composer);
            vj1.c0(setModifier, composer, rowMaterialized);
            // The toggle reads settings.m directly rather than remembered state, so it always
            // shows the current settings value. Its callback d7 wraps onEvent.
            boolean autoDownload = settings.m;
            boolean toggleEventChanged = composer.changed(onEvent);
            Object toggleSlot = composer.rememberedValue();
            if (toggleEventChanged || toggleSlot == empty) {
                toggleSlot = new d7(onEvent, (byte) 1);
                composer.updateRememberedValue(toggleSlot);
            }
            ej7.b(autoDownload, (Action) toggleSlot, null, false, null, composer, 0, 60);
            av6.b(StringResources_androidKt.stringResource(R.string.auto_download_episodes, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            boolean saveEventChanged = composer.changed(onEvent);
            Object saveSlot = composer.rememberedValue();
            if (saveEventChanged || saveSlot == empty) {
                // i6 wraps onEvent with tag 3 and is remembered on onEvent only. It goes to rx3.f
                // along with tx2.f and the ints 805306416 and 508.
                saveSlot = new i6(onEvent, (byte) 3);
                composer.updateRememberedValue(saveSlot);
            }
            rx3.f((ComposerRef) saveSlot, n80.K(fullWidth, 16.0f, 0.0f, 0.0f, 0.0f, 14), false, null, null, null, null, null, tx2.f, composer, 805306416, 508);
            // Closes the row, then the column. Each endNode matches one startReusableNode, so
            // removing either leaves the node tree unbalanced.
            composer.endNode();
            composer.endNode();
            return unit;
        }
        // On the skipped path the previous output is reused, and nothing is remembered or emitted.
        composer.skipToGroupEnd();
        return unit;
    }
}
