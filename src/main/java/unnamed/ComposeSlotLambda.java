/*
 * Holds many Compose content bodies behind a single ComposableAction, choosing one by the kind
 * byte set at construction and reading that body's inputs from four untyped capture fields. Each
 * constructor writes its arguments into the capture fields in its own order, and each branch of
 * invoke casts those fields back to the types it expects, so a constructor and the branch for its
 * kind must agree or the cast fails when the body first runs. invoke receives the receiver scope,
 * the Composer and the change-flags integer. Most branches use the flags to decide whether the
 * group may be skipped, and otherwise emit UI while caching callback lambdas in the composer's
 * remembered slots. Every numbered case returns Unit, and the default branch returns a Modifier.
 */
package unnamed;




import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import android.os.Build;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import dev.halim.shelfdroid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ComposeSlotLambda implements ComposableAction {
    /**
     * Selects the branch in invoke and never changes after construction. Values 0 to 11 and 13 to
     * 16 have their own cases; any other byte, including 12 and every negative value, reaches the
     * default branch.
     */
    public final byte kind;
    /**
     * The type each capture field holds depends on kind. The casts in invoke are unchecked until
     * the branch runs, so a wrong type stored here only surfaces as a ClassCastException during
     * composition, not in the constructor.
     */
    public final Object captureOne;
    public final Object captureTwo;
    public final Object captureThree;
    public final Object captureFour;

    /**
     * The Function1 parameter is listed first but is still stored in captureTwo, so callers must
     * follow this parameter order rather than the field numbering.
     */
    public ComposeSlotLambda(byte kind, Function1 captureTwo, Object captureOne, Object captureThree, Object captureFour) {
        this.kind = kind;
        this.captureOne = captureOne;
        this.captureThree = captureThree;
        this.captureFour = captureFour;
        this.captureTwo = captureTwo;
    }

    /**
     * Stores the same four fields as the generic constructor, but with the Function1 third and the
     * MutableState fourth. Passing arguments in another constructor's order would silently put
     * captures in the wrong slots.
     */
    public ComposeSlotLambda(Object captureOne, Object captureFour, Function1 captureTwo, MutableState captureThree, byte kind) {
        this.kind = kind;
        this.captureOne = captureOne;
        this.captureFour = captureFour;
        this.captureTwo = captureTwo;
        this.captureThree = captureThree;
    }

    /**
     * Differs from the previous constructor only in accepting any Object for captureTwo. The
     * MutableState still goes to captureThree and the fourth-listed value to captureFour.
     */
    public ComposeSlotLambda(Object captureOne, Object captureTwo, Object captureFour, MutableState captureThree, byte kind) {
        this.kind = kind;
        this.captureOne = captureOne;
        this.captureTwo = captureTwo;
        this.captureFour = captureFour;
        this.captureThree = captureThree;
    }

    /**
     * Plain positional form: each argument lands in the capture field of the same number, and kind
     * comes last.
     */
    public ComposeSlotLambda(Object captureOne, Object captureTwo, Object captureThree, Object captureFour, byte kind) {
        this.kind = kind;
        this.captureOne = captureOne;
        this.captureTwo = captureTwo;
        this.captureThree = captureThree;
        this.captureFour = captureFour;
    }

    /**
     * Fixes kind to 15, which invoke routes to renderHeader. The slots chosen here (HeaderState in
     * one, ComposerRef in three, Function1 in two, String in four) are exactly the ones
     * renderHeader casts.
     */
    public ComposeSlotLambda(HeaderState captureOne, ComposerRef captureThree, Function1 captureTwo, String captureFour) {
        this.kind = 15;
        this.captureOne = captureOne;
        this.captureThree = captureThree;
        this.captureTwo = captureTwo;
        this.captureFour = captureFour;
    }

    /**
     * Fixes kind to 2, the dropdown branch whose anchor takes the caller's Modifier. That branch
     * reads the modifier from captureOne, the label text from captureFour, the expanded flag from
     * captureThree and the selection callback from captureTwo.
     */
    public ComposeSlotLambda(Modifier captureOne, String captureFour, MutableState captureThree, Function1 captureTwo) {
        this.kind = 2;
        this.captureOne = captureOne;
        this.captureFour = captureFour;
        this.captureThree = captureThree;
        this.captureTwo = captureTwo;
    }

    /**
     * Fixes kind to 10. Case 10 reads captureOne as the label provider, captureTwo as the scope it
     * null-checks, captureThree as the content action and captureFour as the click handler.
     */
    public ComposeSlotLambda(Callback2 composeCallback, ReceiverScope receiverScope, ComposableAction content, ComposerRef onClick) {
        this.kind = 10;
        this.captureOne = composeCallback;
        this.captureTwo = receiverScope;
        this.captureThree = content;
        this.captureFour = onClick;
    }

    /**
     * Body for kind 13. It checks whether the receiver scope changed, then hands target a
     * remembered ContentBody lambda that carries the scope and the three captured inputs.
     */
    private Object renderContent(Object receiver, Object composerArg, Object flags) {
        ContentTarget target = (ContentTarget) this.captureOne;
        ScreenData data = (ScreenData) this.captureTwo;
        ScreenConfig config = (ScreenConfig) this.captureThree;
        ComposerRef action = (ComposerRef) this.captureFour;
        ContentScope scope = (ContentScope) receiver;
        Composer composer = (Composer) composerArg;
        int i = (Integer) flags;
        // getClass() dereferences the receiver, so a null scope throws NullPointerException before
        // any composition work starts.
        scope.getClass();
        // When bits 1 and 2 are both clear, the receiver's change state is not yet known, so the
        // receiver is compared against the composer's stored value. A changed receiver sets 4 and
        // an unchanged one sets 2. For example, flags 0 with a new scope becomes 4, and with the
        // same scope becomes 2.
        if ((i & 6) == 0) {
            i |= composer.changed(scope) ? 4 : 2;
        }
        // The body may be skipped only when (i & 19) equals 18, meaning the receiver reads as
        // unchanged and bit 16 is set. Example: i = 18 passes false here, so the group skips
        // unless shouldExecute sees force bit 1. With i = 4, the result is 4, so the body runs.
        boolean force_recompose = composer.shouldExecute((i & 19) != 18, i & 1);
        if (force_recompose) {
            // rememberLambda with a fixed key keeps one lambda object across recompositions and
            // refreshes its captured values. Because of this, Require.content sees a stable
            // instance instead of a new one on each pass.
            Require.content(target, ComposeHelpers.rememberLambda(-640829702, new ContentBody(scope, data, config, action, (byte) 19), composer), composer, 48);
        } else {
            // Leaves everything emitted last time in place. This keeps the slot table aligned with
            // the previous composition when nothing relevant changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 14. It uses the same skip logic as renderContent but reads the captures in a
     * different order: captureTwo is an ItemBinding and captureFour is a ScreenConfig.
     */
    private Object renderItem(Object receiver, Object composerArg, Object flags) {
        ContentTarget target = (ContentTarget) this.captureOne;
        ItemBinding binding = (ItemBinding) this.captureTwo;
        ScreenData data = (ScreenData) this.captureThree;
        ScreenConfig config = (ScreenConfig) this.captureFour;
        ItemScope scope = (ItemScope) receiver;
        Composer composer = (Composer) composerArg;
        int i = (Integer) flags;
        scope.getClass();
        if ((i & 6) == 0) {
            i |= composer.changed(scope) ? 4 : 2;
        }
        boolean force_recompose = composer.shouldExecute((i & 19) != 18, i & 1);
        if (force_recompose) {
            Require.content(target, ComposeHelpers.rememberLambda(1956998477, new ContentBody(scope, binding, data, config, (byte) 17), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 15. It emits a header row, a 16-unit spacer, a padded text section and a
     * labeled field, in that order, from the fields of the captured HeaderState.
     */
    private Object renderHeader(Object receiver, Object composerArg, Object flags) {
        HeaderState state = (HeaderState) this.captureOne;
        ComposerRef action = (ComposerRef) this.captureThree;
        Function1 callback = (Function1) this.captureTwo;
        String text = (String) this.captureFour;
        HeaderScope scope = (HeaderScope) receiver;
        Composer composer = (Composer) composerArg;
        int i = (Integer) flags;
        scope.getClass();
        // No receiver comparison happens here, so skipping depends only on bits 0 and 4. Example:
        // flags 16 allow a skip, while flags 17 or 0 make the body run.
        boolean can_skip = (i & 17) != 16;
        boolean force_recompose = composer.shouldExecute(can_skip, i & 1);
        if (force_recompose) {
            // The captured ComposerRef and Function1 go to the header row unchanged. The String
            // capture is used further down as the labeled field's text.
            HeaderRow.show(state.headerTitle, state.headerInfo.subtitle, state.headerDetail, action, callback, composer, 0);
            Modifier modifier_ = Modifier.Companion;
            Spacers.spacer(composer, Sizes.height(modifier_, 16.0F));
            // Horizontal padding of 16 with no vertical padding; the same padded modifier is
            // rebuilt for the labeled field below.
            TextBlocks.section(ComposeHelpers.paddingSymmetric(modifier_, 16.0F, 0.0F, 2), state.sectionContent, 0, false, composer, 6, 12);
            UiKit.labeledField(text, state.fieldValue, state.fieldHint, state.fieldAction, null, ComposeHelpers.paddingSymmetric(modifier_, 16.0F, 0.0F, 2), composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 16. It shows a cover-provider dropdown listing every provider name, with the
     * current choice taken from the draft; when there are no providers it shows nothing.
     */
    private Object renderCoverProvider(Object receiver, Object composerArg, Object flags) {
        CoverProviderState providerState = (CoverProviderState) this.captureOne;
        LibraryDraft draft = (LibraryDraft) this.captureThree;
        Modifier modifier = (Modifier) this.captureFour;
        Function1 callback = (Function1) this.captureTwo;
        VisibilityScope scope = (VisibilityScope) receiver;
        Composer composer = (Composer) composerArg;
        ((Integer) flags).getClass();
        scope.getClass();
        Iterable<CoverProvider> entries = providerState.providers;
        // The names keep the providers' iteration order, and that order is also the dropdown
        // order.
        List<String> list = new ArrayList<>(Helpers.sizeOrDefault(entries, 10));

        for (CoverProvider item : entries) {
            list.add(item.name);
        }

        // Linear search for the first provider whose id equals the draft's coverProvider. It stops
        // at the first match, so duplicate ids resolve to the earliest entry.
        CoverProvider selected = null;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            CoverProvider next = (CoverProvider) iterator.next();

            if (Intrinsics.areEqual(next.id, draft.coverProvider)) {
                selected = next;
                break;
            }
        }

        // Falls back to the raw id when there is no match or the match has a null name. Example:
        // providers with ids "a" and "b" and a draft id "c" leave selected null, so the dropdown
        // shows "c".
        String cover_provider_name = selected != null && selected.name != null ? selected.name : draft.coverProvider;

        // An empty provider list means no dropdown is drawn. The else branch still opens and
        // closes an empty group so the slot table keeps a consistent shape.
        if (!list.isEmpty()) {
            // The two branches use different group keys. This way, switching between an empty and
            // a non-empty provider list replaces the group rather than reusing mismatched slots.
            composer.startReplaceGroup(879877338);
            String title = StringRes.get(R.string.cover_provider, composer);
            // The SelectLambda is rebuilt only when providerState is a different instance or the
            // callback changed, or on first composition when the slot still holds the empty
            // marker.
            boolean z = composer.changedInstance(providerState) | composer.changed(callback);
            Object f = composer.rememberedValue();

            if (z || f == ComposerSlots.EMPTY) {
                f = new SelectLambda(providerState, callback, (byte) 13);
                composer.updateRememberedValue(f);
            }

            // The callback is the remembered SelectLambda rather than the raw callback, so the
            // dropdown receives the same object until one of its keys changes.
            Dropdowns.show(modifier, list, title, null, cover_provider_name, null, false, false, (Function1) f, composer, 6, 232);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(880392620);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kinds 13 to 16 delegate to the private render methods, and every other kind not listed (17
     * upward, or a negative byte) falls to default. Only default returns a modifier; every other
     * branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        byte b = this.kind;
        Unit u = Unit.INSTANCE;
        // neverEqualPolicy holds ComposerSlots.EMPTY, the marker rememberedValue returns for a
        // slot that has not been filled yet. Comparing against it is how every branch detects
        // first composition.
        SlotMarker neverEqualPolicy = ComposerSlots.EMPTY;
        Object captureFour = this.captureFour;
        Object captureThree = this.captureThree;
        // Value ORed into the flags when the receiver is unchanged, playing the role of the
        // literal 2 in the private render methods.
        int i = 2;
        Object captureTwo = this.captureTwo;
        Object captureOne = this.captureOne;

        switch (b) {
            // Backup settings column: a text field bound to textState, with a keyboard action tied
            // to the backup controller, and below it the next backup date when one is set.
            case 0: {
                BackupController controller = (BackupController) captureOne;
                Function1 callback = (Function1) captureTwo;
                MutableState textState = (MutableState) captureThree;
                String nextBackupDate = ((BackupInfo) captureFour).nextBackupDate;
                VisibilityScope scope = (VisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) flags).getClass();
                scope.getClass();
                // The column layout node is emitted directly: start a reusable node, create it on
                // first insertion or reuse the existing one, then set its properties. Every
                // endNode must match this start.
                MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), composer, 0);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                LocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier modifier_ = Modifier.Companion;
                Modifier materialized = Helpers.materialize(composer, modifier_);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactory.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                // The measure policy, locals, composite hash and materialized modifier are written
                // in a fixed order; updateHash runs after the hash is stored and before the
                // modifier is set.
                NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer, columnPolicy);
                NodeUpdater.set(UiDefaults.SET_LOCALS, composer, locals);
                NodeUpdater.set(UiDefaults.SET_HASH, composer, hashCode);
                NodeUpdater.updateHash(composer);
                NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);

                // Reads the current text from textState, so a change to that state recomposes this
                // field.
                String value = (String) textState.getValue();
                KeyboardSettings keyboardSettings = new KeyboardSettings(0, 7, 119);

                // The keyboard action lambda depends on all three of controller, callback and
                // textState. A change in any of them builds a fresh ApplyLambda; otherwise the
                // cached one is reused.
                boolean z = composer.changedInstance(controller) | composer.changed(callback) | composer.changed(textState);
                Object f = composer.rememberedValue();
                if (z || f == neverEqualPolicy) {
                    f = new ApplyLambda(controller, callback, textState, (byte) 0);
                    composer.updateRememberedValue(f);
                }

                // Only the first KeyboardActions slot is supplied, with the remembered
                // ApplyLambda; the other five slots are null.
                KeyboardActions keyboardCallbacks = new KeyboardActions((Function1) f, null, null, null, null, null);

                // The value-change lambda captures only textState, so it is rebuilt only when that
                // state object changes.
                boolean z10 = composer.changed(textState);
                Object f10 = composer.rememberedValue();
                if (z10 || f10 == neverEqualPolicy) {
                    f10 = new StateLambda(textState, (byte) 7);
                    composer.updateRememberedValue(f10);
                }

                TextFields.field(value, (Function1) f10, ComposeHelpers.paddingSymmetric(Sizes.FILL_MAX_WIDTH, 0.0F, 4.0F, 1), false, false, null, Arrangements.BACKUP_LABEL, Arrangements.BACKUP_PLACEHOLDER,
                        null, null, null, false, null, keyboardSettings, keyboardCallbacks, true, 0, 0, null, null, composer, 14156160,
                        12779520, 8159032);

                // A blank date hides the extra line. The empty replace group in the else branch
                // keeps the group structure identical on both paths.
                if (!StringChecks.isBlank(nextBackupDate)) {
                    composer.startReplaceGroup(1811151433);
                    // The date is substituted into a formatted string resource, and its color
                    // comes from the theme palette read through a composition local.
                    String dateText = StringRes.format(R.string.next_backup_date, new Object[]{nextBackupDate}, composer);
                    long color = ((Palette) composer.consume(ThemeLocals.COLORS)).mutedText;
                    TextBlocks.text(ComposeHelpers.paddingEach(modifier_, 4.0F, 4.0F, 0.0F, 16.0F, 4), dateText, color, 0, 0, composer, 0, 24);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1811412174);
                    composer.endReplaceGroup();
                }

                // Closes the column node opened at startReusableNode. Every child emitted above
                // belongs to that column.
                composer.endNode();
                return u;
            }
            // Read-only exposed dropdown with an options source. The field's trailing slot and the
            // menu both read the shared expanded state, and menu items receive the callback so
            // they can report a choice.
            case 1: {
                String text = (String) captureOne;
                MutableState expanded = (MutableState) captureThree;
                OptionSource options = (OptionSource) captureFour;
                Function1 callback = (Function1) captureTwo;
                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                scope.getClass();
                // If the receiver's change state is unknown, it is compared with changed(), or
                // with changedInstance() when bit 8 is set. The result is recorded as 4 for
                // changed or 2 (the local i) for unchanged.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i;
                }

                boolean force_recompose = composer.shouldExecute((changed & 19) != 18, changed & 1);
                if (force_recompose) {
                    // Anchors the text field to the dropdown box at full width. The anchor type
                    // string marks the field as not editable.
                    Modifier anchor = DropdownScope.anchor(scope, Sizes.FILL_MAX_WIDTH, "PrimaryNotEditable");

                    // Remembered without keys, so the FixedLambda is built once on first
                    // composition and then reused for as long as this slot lives.
                    Object f = composer.rememberedValue();
                    if (f == neverEqualPolicy) {
                        f = new FixedLambda((byte) 18);
                        composer.updateRememberedValue(f);
                    }

                    TextFields.field(text, (Function1) f, anchor, false, true, null, UiExtras.FIELD_LABEL, null,
                            ComposeHelpers.rememberLambda(1418215292, new StateSlot(expanded, (byte) 4), composer),
                            null, null, false, null, null, null, false, 0, 0, null, null, composer, 806903856,
                            0, 8388008);

                    // Reading expanded here makes the menu's visibility follow the shared state;
                    // the dismiss lambda below captures the same state.
                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object f1 = composer.rememberedValue();
                    if (f1 == neverEqualPolicy) {
                        f1 = new DismissLambda(expanded, (byte) 12);
                        composer.updateRememberedValue(f1);
                    }

                    // The last flags argument moves the receiver's change bits from positions 1 to
                    // 3 into positions 4 to 6 and always sets bits 1 and 2. Example: changed = 4
                    // gives (4 << 3) & 0x70 = 32, so the value passed is 0x26.
                    DropdownScope.menu(scope, isExpanded, (ComposerRef) f1, null, null, false, null, 0L, 0.0F,
                            ComposeHelpers.rememberLambda(1968995925, new MenuItemsSlot((byte) 7, callback, options, expanded), composer),
                            composer, 0x30, 0x6 | changed << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Same dropdown shape as case 1, but the anchor also applies the caller's modifier
            // before full width, and the shown label comes from LabelText.resolve rather than the
            // raw text.
            case 2: {
                Modifier modifier = (Modifier) captureOne;
                String text = (String) captureFour;
                MutableState expanded = (MutableState) captureThree;
                Function1 callback = (Function1) captureTwo;

                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                scope.getClass();

                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i;
                }

                boolean force_recompose = composer.shouldExecute((changed & 19) != 18, changed & 1);

                if (force_recompose) {
                    // then() puts the caller's modifier ahead of FILL_MAX_WIDTH, so width
                    // constraints from the caller apply first.
                    Modifier anchor = DropdownScope.anchor(scope, modifier.then(Sizes.FILL_MAX_WIDTH), "PrimaryNotEditable");
                    String label = LabelText.resolve(text, composer);
                    Object f = composer.rememberedValue();
                    if (f == neverEqualPolicy) {
                        f = new IgnoreLambda((byte) 16);
                        composer.updateRememberedValue(f);
                    }

                    TextFields.field(label, (Function1) f, anchor, false, true, null, FieldLabels.ORDER_LABEL, null,
                            ComposeHelpers.rememberLambda(-186274097, new StateSlot(expanded, (byte) 9), composer),
                            null, null, false, null, null, null, false, 0, 0, null, null, composer, 806903856,
                            0, 8388008);

                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object f1 = composer.rememberedValue();
                    if (f1 == neverEqualPolicy) {
                        f1 = new DismissLambda(expanded, (byte) 27);
                        composer.updateRememberedValue(f1);
                    }

                    // The menu slot gets only the callback and the expanded state; no options list
                    // is captured for this kind.
                    DropdownScope.menu(scope, isExpanded, (ComposerRef) f1, null, null, false, null, 0L, 0.0F,
                            ComposeHelpers.rememberLambda(22429928, new MenuSlot(callback, expanded, (byte) 0), composer),
                            composer, 0x30, 0x6 | changed << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // List host: remembers a state holder and its wrapper once, wires an optional
            // controller to them through a disposable effect, then draws the list with a
            // remembered item-content lambda.
            case 3: {
                ListController controller = (ListController) captureOne;
                Modifier modifier = (Modifier) captureTwo;
                ListContent content = (ListContent) captureFour;
                MutableState state = (MutableState) captureThree;
                SlotScope scope = (SlotScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) flags).getClass();
                Object f = composer.rememberedValue();

                if (f == neverEqualPolicy) {
                    // The holder captures the scope from the first composition together with a
                    // toggle over state. It is never rebuilt, even if a later composition passes a
                    // different scope.
                    f = new ListStateHolder(scope, new ToggleLambda(state, (byte) 7));
                    composer.updateRememberedValue(f);
                }

                ListStateHolder holder = (ListStateHolder) f;
                Object f1 = composer.rememberedValue();

                if (f1 == neverEqualPolicy) {
                    // Built only once and wrapping the holder from the line above, so the wrapper
                    // and the holder stay paired for the slot's lifetime.
                    f1 = new StateWrapper(new StateProvider(holder));
                    composer.updateRememberedValue(f1);
                }

                StateWrapper wrapper = (StateWrapper) f1;

                // With no controller, no prefetch runner or effect is created; the empty group in
                // the else branch keeps the slot layout consistent.
                if (controller != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    PrefetchRunner runner;

                    // A Robolectric build fingerprint picks a directly remembered runner instead
                    // of one tied to the View. Each branch uses its own group key, so the two
                    // setups never share slots.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object f2 = composer.rememberedValue();

                        if (f2 == neverEqualPolicy) {
                            f2 = new DirectPrefetchRunner();
                            composer.updateRememberedValue(f2);
                        }

                        runner = (DirectPrefetchRunner) f2;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1345729441);

                        View view = (View) composer.consume(Locals.VIEW);
                        boolean viewChanged = composer.changed(view);
                        Object f2 = composer.rememberedValue();

                        if (viewChanged || f2 == neverEqualPolicy) {
                            // The runner is cached in a tag on the host View. Lists sharing that
                            // View reuse one runner, and a new runner is stored only when the tag
                            // is missing or holds another type.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            PrefetchRunner tagged = tag instanceof PrefetchRunner ? (PrefetchRunner) tag : null;
                            if (tagged == null) {
                                tagged = new ViewPrefetchRunner(view);
                                view.setTag(R.id.compose_prefetch_scheduler, tagged);
                            }

                            f2 = tagged;
                            composer.updateRememberedValue(f2);
                        }

                        runner = (PrefetchRunner) f2;
                        composer.endReplaceGroup();
                    }

                    composer.endReplaceGroup();

                    Object[] objects = {controller, holder, wrapper, runner};
                    // All four objects act together as keys. A different controller, holder,
                    // wrapper or runner rebuilds the setup lambda, and the same four are also
                    // passed as the effect's key array.
                    boolean keysChanged = composer.changed(controller) | composer.changedInstance(holder) | composer.changedInstance(wrapper) | composer.changedInstance(runner);
                    Object f3 = composer.rememberedValue();

                    if (keysChanged || f3 == neverEqualPolicy) {
                        f3 = new SetupLambda(controller, holder, wrapper, runner, (byte) 8);
                        composer.updateRememberedValue(f3);
                    }
                    Effects.disposable(objects, (Function1) f3, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }

                int defaultValue = ListDefaults.DEFAULT;
                if (controller != null) {
                    // The controller is attached through an extra modifier element only when one
                    // exists; otherwise the caller's modifier is used as given.
                    Modifier withController = modifier.then(new ControllerModifier(controller));
                    if (withController != null) {
                        modifier = withController;
                    }
                }

                // The content lambda is rebuilt when the holder or the content changes, so the
                // list always draws from the current ListContent.
                boolean contentChanged = composer.changed(holder) | composer.changed(content);
                Object f4 = composer.rememberedValue();

                if (contentChanged || f4 == neverEqualPolicy) {
                    f4 = new PairLambda(holder, content, (byte) 25);
                    composer.updateRememberedValue(f4);
                }

                // The list receives the wrapper rather than the holder, together with the possibly
                // extended modifier.
                Screens.list(wrapper, modifier, (Callback2) f4, composer, 8);
                return u;
            }
            // Dropdown whose shown text is the second element of the captured Pair. Its options
            // are a plain List, passed to the menu items along with the callback and the expanded
            // state.
            case 4: {
                Pair pair = (Pair) captureOne;
                MutableState expanded = (MutableState) captureThree;
                List options = (List) captureFour;
                Function1 callback = (Function1) captureTwo;

                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                scope.getClass();

                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i;
                }

                boolean force_recompose = composer.shouldExecute((changed & 19) != 18, changed & 1);

                if (force_recompose) {
                    String text = (String) pair.getSecond();
                    Modifier anchor = DropdownScope.anchor(scope, Sizes.FILL_MAX_WIDTH, "PrimaryNotEditable");

                    Object f = composer.rememberedValue();
                    if (f == neverEqualPolicy) {
                        f = new StaticLambda((byte) 27);
                        composer.updateRememberedValue(f);
                    }

                    TextFields.field(text, (Function1) f, anchor, false, true, null, FieldLabels.VALUE_LABEL, null,
                            ComposeHelpers.rememberLambda(2049368724, new StateSlot(expanded, (byte) 14), composer),
                            null, null, false, null, null, null, false, 0, 0, null, null, composer, 806903856,
                            0, 8388008);

                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object f1 = composer.rememberedValue();
                    if (f1 == neverEqualPolicy) {
                        // Dismissal uses a ToggleLambda over expanded, remembered once with no
                        // keys.
                        f1 = new ToggleLambda(expanded, (byte) 12);
                        composer.updateRememberedValue(f1);
                    }

                    DropdownScope.menu(scope, isExpanded, (ComposerRef) f1, null, null, false, null, 0L, 0.0F,
                            ComposeHelpers.rememberLambda(1741300397, new MenuItemsSlot((byte) 10, callback, options, expanded), composer),
                            composer, 0x30, 0x6 | changed << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Fills the available space with a centered box. Its content lambda is keyed on the
            // panel controller, the coroutine scope and the panel state.
            case 5: {
                PanelController panelController = (PanelController) captureOne;
                CoroutineScope taskScope = (CoroutineScope) captureTwo;
                PanelState panelState = (PanelState) captureFour;
                MutableState state = (MutableState) captureThree;

                VisibilityScope scope = (VisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) flags).getClass();
                scope.getClass();
                Modifier fillMaxSize = Sizes.FILL_MAX_SIZE;
                Arrangement.HorizontalOrVertical center = Arrangements.CENTER;
                // state is captured by the SetupLambda but is not among the keys, so replacing
                // only that MutableState instance keeps the previously remembered lambda.
                boolean z = composer.changedInstance(panelController) | composer.changedInstance(taskScope) | composer.changed(panelState);
                Object f = composer.rememberedValue();

                if (z || f == neverEqualPolicy) {
                    f = new SetupLambda(panelController, taskScope, panelState, state, (byte) 12, false);
                    composer.updateRememberedValue(f);
                }

                Boxes.box(fillMaxSize, null, null, true, center, null, null, false, null, (Function1) f, composer, 27654, 486);
                return u;
            }
            // Filter dropdown: the same flag handling and anchor as case 1, with a SelectionList
            // supplying the menu items and the Screens filter label on the field.
            case 6: {
                String text = (String) captureOne;
                MutableState expanded = (MutableState) captureThree;
                SelectionList selectionList = (SelectionList) captureFour;
                Function1 callback = (Function1) captureTwo;

                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                scope.getClass();

                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i;
                }

                boolean force_recompose = composer.shouldExecute((changed & 19) != 18, changed & 1);

                if (force_recompose) {
                    Modifier anchor = DropdownScope.anchor(scope, Sizes.FILL_MAX_WIDTH, "PrimaryNotEditable");

                    Object f = composer.rememberedValue();
                    if (f == neverEqualPolicy) {
                        f = new PlainLambda((byte) 6);
                        composer.updateRememberedValue(f);
                    }

                    TextFields.field(text, (Function1) f, anchor, false, true, null, Screens.FILTER_LABEL, null,
                            ComposeHelpers.rememberLambda(-1424929747, new StateSlot(expanded, (byte) 16), composer),
                            null, null, false, null, null, null, false, 0, 0, null, null, composer, 806903856,
                            0, 8388008);

                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object f0 = composer.rememberedValue();
                    if (f0 == neverEqualPolicy) {
                        f0 = new ToggleLambda(expanded, (byte) 18);
                        composer.updateRememberedValue(f0);
                    }

                    DropdownScope.menu(scope, isExpanded, (ComposerRef) f0, null, null, false, null, 0L, 0.0F,
                            ComposeHelpers.rememberLambda(652690740, new MenuItemsSlot((byte) 13, callback, selectionList, expanded), composer),
                            composer, 0x30, 0x6 | changed << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Two-column grid of chips inside a padded row. The captured list of label and index
            // pairs is split in half, and each chip click goes through the callback with the scope
            // and panel state.
            case 7: {
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setHash = UiDefaults.SET_HASH;
                Function2 setLocals = UiDefaults.SET_LOCALS;
                Function2 setMeasurePolicy = UiDefaults.SET_MEASURE_POLICY;

                ArrayList arrayList = (ArrayList) captureOne;
                Function1 callback = (Function1) captureTwo;
                CoroutineScope taskScope = (CoroutineScope) captureThree;
                PanelState panelState = (PanelState) captureFour;
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                ChipStyle chipStyle = ChipStyles.DEFAULT;
                Alignment.Horizontal alignStart = Alignment.Companion.getStart();
                Arrangement.Vertical top = Arrangements.TOP;
                scope.getClass();

                // Skips only when (changed & 17) is 16, so bit 0 set or bit 4 clear forces the
                // chips to be emitted.
                boolean can_skip = (changed & 17) != 16;
                boolean force_recompose = composer.shouldExecute(can_skip, changed & 1);

                if (force_recompose) {
                    // Padding of 64 at start and end and 32 at the bottom; the row then holds both
                    // columns.
                    Modifier rowModifier = ComposeHelpers.paddingEach(Modifier.Companion, 64.0F, 0.0F, 64.0F, 32.0F, 2);
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, UiDefaults.ALIGN_TOP, composer, 0);

                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    LocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Helpers.materialize(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    Function0 constructor = NodeFactory.CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, locals);
                    HashUpdates.apply(hashCode, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, materialized);

                    // Ceiling half goes to the first column. Example: 5 pairs give 3 chips on the
                    // left and 2 on the right; 1 pair leaves the right column empty; an empty list
                    // leaves both empty.
                    Iterable firstHalf = Lists.take(arrayList, (arrayList.size() + 1) / 2);
                    Iterable secondHalf = Lists.drop(arrayList, (arrayList.size() + 1) / 2);

                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }

                    // Weight 1 with fill true for each column, so the two columns split the row's
                    // width equally whatever their chip counts.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);

                    MeasurePolicy columnPolicy = Columns.measurePolicy(top, alignStart, composer, 0);
                    int hashCode0 = Long.hashCode(composer.getCompositeKeyHashCode());
                    LocalMap locals0 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized0 = Helpers.materialize(composer, weight);
                    composer.startReusableNode();

                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, locals0);
                    HashUpdates.apply(hashCode0, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, materialized0);

                    // Chips are emitted in a loop without per-item keys, so remembered click
                    // lambdas are matched by position. Reordering the list reuses slots by index
                    // and relies on the change checks to rebuild them.
                    composer.startReplaceGroup(-1845997471);
                    for (Pair pair : (Iterable<Pair>) firstHalf) {
                        String label = (String) pair.getFirst();
                        int index = ((Number) pair.getSecond()).intValue();

                        Modifier fillMaxWidth = Sizes.FILL_MAX_WIDTH;
                        // The click lambda is rebuilt when the callback, this chip's index, the
                        // scope instance or the panel state changes.
                        boolean z = composer.changed(callback) | composer.changed(index) | composer.changedInstance(taskScope) | composer.changed(panelState);
                        Object f = composer.rememberedValue();

                        if (z || f == neverEqualPolicy) {
                            // The trailing byte is 0 here and 1 in the second column, so the two
                            // halves build differently tagged ChipClick objects.
                            f = new ChipClick(callback, index, taskScope, panelState, (byte) 0);
                            composer.updateRememberedValue(f);
                        }

                        Chips.chip((ComposerRef) f, fillMaxWidth, false, chipStyle, null, null, ComposeHelpers.rememberLambda(-848754229, new TextSlot(label, (byte) 13), composer), composer, 805309488, 500);
                    }

                    composer.endReplaceGroup();
                    composer.endNode();

                    float weightValue = 1.0F;
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }

                    LayoutWeightElement weight1 = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true);

                    MeasurePolicy columnPolicy1 = Columns.measurePolicy(top, alignStart, composer, 0);
                    int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                    LocalMap locals1 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized1 = Helpers.materialize(composer, weight1);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();

                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy1);
                    NodeUpdater.set(setLocals, composer, locals1);
                    HashUpdates.apply(hashCode1, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, materialized1);

                    composer.startReplaceGroup(-1223330120);
                    for (Pair pair : (Iterable<Pair>) secondHalf) {
                        String label = (String) pair.getFirst();
                        int index = ((Number) pair.getSecond()).intValue();
                        Modifier fillMaxWidth = Sizes.FILL_MAX_WIDTH;

                        boolean z = composer.changed(callback) | composer.changed(index) | composer.changedInstance(taskScope) | composer.changed(panelState);
                        Object f = composer.rememberedValue();

                        if (z || f == neverEqualPolicy) {
                            f = new ChipClick(callback, index, taskScope, panelState, (byte) 1);
                            composer.updateRememberedValue(f);
                        }

                        Chips.chip((ComposerRef) f, fillMaxWidth, false, chipStyle, null, null, ComposeHelpers.rememberLambda(327320258, new TextSlot(label, (byte) 14), composer), composer, 805309488, 500);
                    }

                    // Closes the second column's item group, then that column, then the row.
                    // Closing in this order matches the three startReusableNode calls.
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Emits one row per string entry, each with a click lambda and a remove lambda built
            // from the callback, the editor and the shared state.
            case 8: {
                EntryList entryList = (EntryList) captureOne;
                Function1 callback = (Function1) captureTwo;
                ItemEditor editor = (ItemEditor) captureFour;
                MutableState state = (MutableState) captureThree;

                FlowScope scope = (FlowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                scope.getClass();

                boolean can_skip = (changed & 17) != 16;
                boolean force_recompose = composer.shouldExecute(can_skip, changed & 1);

                if (force_recompose) {
                    // As with the chips, the rows have no keys, so each iteration's remembered
                    // lambdas sit at a position-based slot.
                    for (String entry : (List<String>) entryList.entries) {
                        boolean callbackChanged = composer.changed(callback);
                        Object f = composer.rememberedValue();
                        if (callbackChanged || f == neverEqualPolicy) {
                            f = new ItemLambda(callback, (byte) 0);
                            composer.updateRememberedValue(f);
                        }

                        Function1 onClick = (Function1) f;
                        // The remove lambda also captures state, but only callback and editor are
                        // compared, so it is reused when only the state instance changes.
                        boolean z = composer.changed(callback) | composer.changed(editor);

                        Object f1 = composer.rememberedValue();
                        if (z || f1 == neverEqualPolicy) {
                            f1 = new RemoveLambda(callback, editor, state);
                            composer.updateRememberedValue(f1);
                        }

                        Screens.entryRow(entry, onClick, (Function1) f1, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Menu items from the model's items list, each with a remembered label slot and a
            // click handler that captures the menu host, the entry, the callback and state.
            case 9: {
                MenuModel menuModel = (MenuModel) captureOne;
                MenuHost menuHost = (MenuHost) captureFour;
                Function1 callback = (Function1) captureTwo;
                MutableState state = (MutableState) captureThree;

                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                scope.getClass();

                boolean can_skip = (changed & 17) != 16;
                boolean force_recompose = composer.shouldExecute(can_skip, changed & 1);

                if (force_recompose) {
                    for (MenuEntry entry : (List<MenuEntry>) menuModel.items) {
                        ComposableSlot text = ComposeHelpers.rememberLambda(49177504, new RowLabel(entry, (byte) 0), composer);
                        // Keys include the entry instance, so a replaced entry object rebuilds its
                        // click handler even when the callback and host are unchanged.
                        boolean z = composer.changedInstance(menuHost) | composer.changedInstance(entry) | composer.changed(callback);
                        Object f = composer.rememberedValue();

                        if (z || f == neverEqualPolicy) {
                            f = new ItemClick(menuHost, entry, callback, state);
                            composer.updateRememberedValue(f);
                        }

                        MenuItems.item(text, (ComposerRef) f, null, null, false, null, null, composer, 6, 508);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Field wrapper: resolves a label through a composable provider, requires it to be
            // non-blank, then hands label, scope, content and click handler to the default field
            // renderer.
            case 10: {
                Callback2 labelProvider = (Callback2) captureOne;
                ReceiverScope receiverScope = (ReceiverScope) captureTwo;
                ComposableAction content = (ComposableAction) captureThree;
                ComposerRef onClick = (ComposerRef) captureFour;

                FieldScope scope = (FieldScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;

                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : i;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // The label provider is invoked as a composable with this composer and flags
                    // 0, so it is recomposed as part of this group.
                    String label_ = (String) labelProvider.invoke(composer, 0);
                    // A blank label goes to Errors.illegalArgument before rendering, so a blank
                    // result never reaches the renderer.
                    if (StringChecks.isBlank(label_)) {
                        Errors.illegalArgument("Label must not be blank");
                    }
                    receiverScope.getClass();

                    // Moves the receiver's change bits from positions 1 to 3 into positions 10 to
                    // 12 for the renderer's flags. Example: changed = 4 gives 4 << 9 = 2048, and
                    // 2048 & 0x1c00 stays 2048.
                    FieldRenderers.DEFAULT.render(label_, Boolean.TRUE, scope, content, onClick, composer, (changed << 9) & 0x1c00);
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Filter option menu: one item per option, labelled through the captured map, with a
            // click handler that reports the option through the callback and updates state.
            case 11: {
                Iterable options = (List) captureOne;
                Function1 callback = (Function1) captureTwo;
                LinkedHashMap labels = (LinkedHashMap) captureFour;
                MutableState state = (MutableState) captureThree;

                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                scope.getClass();

                boolean can_skip = (changed & 17) != 16;
                boolean force_recompose = composer.shouldExecute(can_skip, changed & 1);

                if (force_recompose) {
                    for (FilterOption option : (Iterable<FilterOption>) options) {
                        // The label slot looks the option up in the labels map inside a
                        // PairLambda, so the text is computed when the slot composes.
                        ComposableSlot text = ComposeHelpers.rememberLambda(-830249434, new PairLambda(labels, option, (byte) 15), composer);

                        // Options are compared by ordinal() rather than identity, so the click
                        // handler is rebuilt only when the callback or the option at this position
                        // changes.
                        boolean z = composer.changed(callback) | composer.changed(option.ordinal());

                        Object f = composer.rememberedValue();
                        if (z || f == neverEqualPolicy) {
                            f = new EntryClick(callback, option, state, (byte) 12);
                            composer.updateRememberedValue(f);
                        }

                        MenuItems.item(text, (ComposerRef) f, null, null, false, null, MenuPaddings.DEFAULT, composer, 6, 380);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
            }
            // Kinds 13 to 16 hand the same three arguments to the matching private render method
            // and return whatever that method returns.
            case 13:
                return this.renderContent(receiver, composerArg, flags);
            case 14:
                return this.renderItem(receiver, composerArg, flags);
            case 15:
                return this.renderHeader(receiver, composerArg, flags);
            case 16:
                return this.renderCoverProvider(receiver, composerArg, flags);
            // Default branch (kinds outside 0 to 16): returns a modifier instead of Unit,
            // wrapping the receiver modifier with a gesture only while all four conditions hold.
            default: {
                // These casts follow the capture order used for selection gestures: colors,
                // controller, text value, focus requester. Any kind that reaches default must have
                // been built with these types.
                SelectionColors colors = (SelectionColors) captureOne;
                SelectionController controller = (SelectionController) captureTwo;
                TextValue textValue = (TextValue) captureThree;
                FocusRequester focus = (FocusRequester) captureFour;
                Modifier modifier = (Modifier) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) flags).getClass();
                composer.startReplaceGroup(-84507373);
                // Window focus is read through a composition local, and PressState is recreated
                // whenever that value flips, so the press state always starts from the current
                // focus.
                boolean focused = (Boolean) composer.consume(PlatformLocals.WINDOW_FOCUSED);
                boolean focusedChanged = composer.changed(focused);
                Object f = composer.rememberedValue();
                if (focusedChanged || f == neverEqualPolicy) {
                    f = new PressState(focused);
                    composer.updateRememberedValue(f);
                }
                PressState pressState = (PressState) f;
                // 16L marks a color that is not set
                boolean hasColor = colors.color != 16L;
                Modifier result;
                // The toolbar must be shown, the controller active, the selection collapsed to a
                // cursor, and a color set. If any one fails, the modifier gets no gesture.
                if (((ToolbarStatus) (ToolbarHost) composer.consume(PlatformLocals.TOOLBAR)).isShown() && controller.isActive()
                        && RangeValue.isCollapsed(textValue.selection) && hasColor) {
                    composer.startReplaceGroup(-707487962);
                    AnnotatedText text = textValue.text;
                    long selection = textValue.selection;
                    RangeValue range = new RangeValue(selection);
                    boolean pressChanged = composer.changedInstance(pressState);
                    Object f1 = composer.rememberedValue();
                    if (pressChanged || f1 == neverEqualPolicy) {
                        // The effect block captures only pressState, so it is rebuilt only when a
                        // new PressState is created.
                        f1 = new EffectBlock(pressState, null, (byte) 0);
                        composer.updateRememberedValue(f1);
                    }
                    Effects.launched(text, range, (Callback2) f1, composer);
                    // The gesture lambda is keyed on all five inputs, and changed(colors) compares
                    // by equality. A new but equal colors object keeps the cached gesture.
                    boolean z = composer.changedInstance(pressState) | composer.changedInstance(focus) | composer.changed(textValue)
                            | composer.changedInstance(controller) | composer.changed(colors);
                    Object f2 = composer.rememberedValue();
                    if (z || f2 == neverEqualPolicy) {
                        f2 = new GestureLambda(pressState, focus, textValue, controller, colors, (byte) 10);
                        composer.updateRememberedValue(f2);
                    }
                    result = UiExtras.withGesture(modifier, (Function1) f2);
                    composer.endReplaceGroup();
                } else {
                    // Returns Modifier.Companion rather than the receiver modifier, so the
                    // caller's modifier is not carried through on this path.
                    composer.startReplaceGroup(-705473241);
                    composer.endReplaceGroup();
                    result = Modifier.Companion;
                }
                // Closes the outer group opened with key -84507373. Both inner branches must end
                // their own group before this line.
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
