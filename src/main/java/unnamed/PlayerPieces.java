/*
 * Draws the mini player: a column 100 high, with a pointer-input handler built from onSwipeUp and
 * onSwipeDown and a click action, holding a keyed progress bar and a row with the cover, a
 * weighted title/author block and three control buttons. Each function compares its arguments with
 * the composer and packs one result per parameter into 3-bit slots of an int, slot k at bits 3k+1
 * to 3k+3. It skips its body when every slot reads unchanged. Slices of those slots are shifted
 * and passed down, so a child can use its caller's answer instead of comparing again. Values built
 * in the body are remembered in the composition and rebuilt only when the slots of their inputs
 * report a change.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The player's pieces, moved unchanged out of the R8-merged ComposeUiHelpers (left out): the mini player, its
// controls (rewind, play/pause, forward) and the title/author block.
public final class PlayerPieces {
    /**
     * Not instantiable; all three functions are static.
     */
    private PlayerPieces() {
    }

    public static final void MiniPlayer(String id, String author, String title, String coverUrl, float progress, PlaybackState playback,
            PlayerState playerState, Function0 onRewind, Function0 onForward, Function0 onPlayPause, Function1 onClick, Function0 onSwipeUp,
            Function0 onSwipeDown, Composer composer, int changed) {
        // The three callbacks must be non-null: getClass throws NullPointerException on null
        // before the restart group opens.
        onClick.getClass();
        onSwipeUp.getClass();
        onSwipeDown.getClass();
        composer.startRestartGroup(-1680368119);
        // Each parameter gets one slot, 4 if the composer reports it changed and 2 if not, shifted
        // three bits per position: id uses 4/2, author 32/16, title 256/128, and onPlayPause in
        // slot 9 uses 536870912/268435456; the caller's changed bits are OR'd in.
        int dirty = changed | (composer.changed(id) ? 4 : 2) | (composer.changed(author) ? 32 : 16) | (composer.changed(title) ? 256 : 128)
                | (composer.changed(coverUrl) ? 2048 : 1024) | (composer.changed(progress) ? 16384 : 8192)
                | (composer.changedInstance(playback) ? 131072 : 65536) | (composer.changedInstance(playerState) ? 1048576 : 524288)
                | (composer.changedInstance(onRewind) ? 8388608 : 4194304) | (composer.changedInstance(onForward) ? 67108864 : 33554432)
                | (composer.changedInstance(onPlayPause) ? 536870912 : 268435456);
        // The last three callbacks do not fit in the first word, so they start a second word at
        // slot 0, without the caller's bits.
        int dirty1 = (composer.changedInstance(onClick) ? 4 : 2) | (composer.changedInstance(onSwipeUp) ? 32 : 16)
                | (composer.changedInstance(onSwipeDown) ? 256 : 128);
        // Two flag words: dirty has ten 3-bit slots and dirty1 three more. The body is skipped
        // only when every slot in both reads unchanged.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Modifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            // id must be non-null here, since it is joined into the keys below.
            id.getClass();
            // With id "b1" the key is "player_container_b1"; the keyed fill-width modifier then
            // gets height 100 and is followed by the shared container modifier.
            Modifier container = ModifierChains.chain(
                    SizeModifiers.height(ElementKeys.keyed(fillWidth, "player_container_".concat(id), composer, 6), 100.0F),
                    ModifierChains.CONTAINER_MODIFIER);
            // The gesture handler is rebuilt when onSwipeUp or onSwipeDown changes.
            int swipeChanged = ((dirty1 & 0x70) == 32 ? 1 : 0) | ((dirty1 & 0x380) == 256 ? 1 : 0);
            // rememberedValue returns what this slot held on the previous pass, or the Empty
            // marker on the first composition, so the handler is built on the first pass and
            // whenever a swipe slot reads 32 or 256.
            Object handlerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (swipeChanged != 0 || handlerValue == empty) {
                handlerValue = new MiniPlayerSwipeHandler(onSwipeUp, onSwipeDown, (byte) 1);
                composer.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            // Since the key is the constant Unit, the handler passed in stays the same remembered
            // instance across passes unless a swipe callback changes.
            Modifier withGestures = SuspendingPointerInputFilterKt.pointerInput(container, Unit.INSTANCE, handler);
            // The click action is rebuilt when id or onClick changes.
            int clickChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty1 & 0xe) == 4 ? 1 : 0);
            Object onContainerClick = composer.rememberedValue();
            if (clickChanged != 0 || onContainerClick == empty) {
                onContainerClick = new g7(onClick, id, (byte) 13);
                composer.updateRememberedValue(onContainerClick);
            }
            Modifier clickableContainer = CommonUtils.clickable(withGestures, false, null, null, (Function0) onContainerClick, 15);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ProfileVersions.ARRANGEMENT_TOP, UiConstants.START, composer, 0);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonUtils.materializeModifier(composer, clickableContainer);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On the first pass the composer is inserting and creates the column's layout node;
            // later passes reuse that node and only update it through the setters below.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = UiConstants.SET_LOCALS;
            Updaters.set(setLocals, composer, locals);
            Integer hashValue = hash;
            Function2 setHash = UiConstants.SET_COMPOSITE_KEY_HASH;
            Updaters.set(setHash, composer, hashValue);
            Updaters.reconcileNode(composer);
            Function2 setModifier = UiConstants.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            // progress sits in slot 4, bits 13 to 15, where 16384 means changed.
            int progressChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object progressValue = composer.rememberedValue();
            if (progressChanged != 0 || progressValue == empty) {
                // The provider captures progress and is rebuilt only when progress changes.
                progressValue = (Function0) () -> Float.valueOf(progress);
                composer.updateRememberedValue(progressValue);
            }
            Function0 progressProvider = (Function0) progressValue;
            String progressKey = "player_progress_".concat(id);
            Modifier companion = Modifier.Companion;
            Modifier progressModifier = ElementKeys.keyed(companion, progressKey, composer, 6).then(fillWidth);
            Object drawStop = composer.rememberedValue();
            // Built once with no inputs, so every later pass hands the indicator the same
            // instance.
            if (drawStop == empty) {
                drawStop = new qv5((byte) 16);
                composer.updateRememberedValue(drawStop);
            }
            ProgressIndicators.LinearProgressIndicator(progressProvider, progressModifier, 0L, 0L, 0, 0.0F, (Function1) drawStop, composer, 1572864);
            Alignment.Vertical centerVertically = UiConstants.CENTER_VERTICALLY;
            Modifier rowPadding = ComposeDsl.padding(companion, 8.0F);
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(ProfileVersions.ARRANGEMENT_START, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = CommonUtils.materializeModifier(composer, rowPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            ComposeHelpers.setCompositeKeyHash(rowHash, composer, setHash, composer);
            Updaters.set(setModifier, composer, rowMaterialized);
            Modifier fillHeight = SizeModifiers.FILL_MAX_HEIGHT;
            String coverKey = "player_cover_".concat(id);
            // dirty << 3 & 0xe000 moves coverUrl from slot 3 (bits 10 to 12) into slot 4, its
            // position in CoverImage's argument list.
            ActionButtons.CoverImage(fillHeight, 0L, 0L, ComposeUnits.sp(10), coverUrl, coverKey, ComposeBridgej.roundedCorner(4.0F), composer,
                    dirty << 3 & 0xe000 | 0xc06, 6);
            // 0x3f0 passes the author and title slots, which sit in the same positions in
            // PlayerInfo.
            PlayerInfo(dirty & 0x3f0, composer, ComposeDsl.padding(companion, 8.0F).then(new LayoutWeightElement(1.0F, true)), author, title);
            // dirty << 15 moves id's slot 0 into slot 5. dirty >> 15 moves playback, playerState,
            // onRewind, onForward and onPlayPause from slots 5 to 9 down to slots 0 to 4.
            PlayerControls(playback, playerState, onRewind, onForward, onPlayPause, id, composer, dirty << 15 & 0x70000 | dirty >> 15 & 0xfffe);
            // The first endNode closes the row and the second closes the column.
            composer.endNode();
            composer.endNode();
        } else {
            // When nothing changed, the whole group's recorded contents, including the child
            // calls, are reused as they are.
            composer.skipToGroupEnd();
        }
        // A scope comes back only when this group can be re-run on its own; it is then given a
        // function built from all thirteen arguments and the original changed, so the call can be
        // repeated with the same inputs.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new lc6(id, author, title, coverUrl, progress, playback, playerState, onRewind, onForward, onPlayPause, onClick, onSwipeUp,
                    onSwipeDown, changed));
        }
    }

    public static final void PlayerControls(PlaybackState playback, PlayerState playerState, Function0 onRewind, Function0 onForward,
            Function0 onPlayPause, String id, Composer composer, int changed) {
        composer.startRestartGroup(-1291313822);
        int dirty;
        // A slot is compared here only when the caller left it zero; MiniPlayer fills all six, so
        // a playback slot reading 2 there is taken as unchanged without a comparison.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(playback) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(playerState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onRewind) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onForward) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onPlayPause) ? 16384 : 8192;
        }
        // id is slot 5: bits 16 and 17 are checked through 0x30000, and 131072 marks it changed,
        // 65536 unchanged.
        int dirty1 = (0x30000 & changed) == 0 ? dirty | (composer.changed(id) ? 131072 : 65536) : dirty;
        // 0x12493 takes bit 0 and the unchanged bit of slots 0 to 5; 74898 means all six are
        // unchanged with bit 0 clear.
        if (composer.shouldExecute((0x12493 & dirty1) != 74898, dirty1 & 1)) {
            int stateBits = dirty1 & 0x70;
            int shifted = dirty1 >> 9;
            // playerState is second in both seek buttons, so its slot 1 bits stay in place; id
            // drops nine bits from slot 5 to slot 2, its place in every button; for rewind, dirty1
            // >> 6 & 0xe brings onRewind from slot 2 to slot 0.
            int idBits = shifted & 0x380;
            // Each button's flags are assembled from its callback, state and id slots shifted into
            // that button's own parameter order.
            PlayerButtons.RewindButton(onRewind, playerState, id, 0, composer, dirty1 >> 6 & 0xe | stateBits | idBits);
            // onPlayPause drops twelve bits from slot 4 to slot 0, playback rises three bits from
            // slot 0 to slot 1, and 0xc00 fills slot 3, which holds the constant 48.
            PlayerButtons.PlayPauseButton(onPlayPause, playback, id, 48, composer, dirty1 >> 12 & 0xe | 0xc00 | dirty1 << 3 & 0x70 | idBits);
            // The shared nine-bit shift also brings onForward from slot 3 down to slot 0.
            PlayerButtons.ForwardButton(onForward, playerState, id, 0, composer, shifted & 0xe | stateBits | idBits);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new bo0(playback, playerState, onRewind, onForward, onPlayPause, id, changed, (byte) 2));
        }
    }

    public static final void PlayerInfo(int changed, Composer composer, Modifier modifier, String author, String title) {
        composer.startRestartGroup(-105265905);
        int dirty;
        // modifier is slot 0; MiniPlayer passes that slot as zero, so the freshly built padded,
        // weighted modifier is compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(author) ? 32 : 16;
        }
        int dirty1 = (changed & 0x180) == 0 ? dirty | (composer.changed(title) ? 256 : 128) : dirty;
        // 0x93 takes bit 0 and the unchanged bits of slots 0 to 2; 146 means all three are
        // unchanged.
        if (composer.shouldExecute((dirty1 & 0x93) != 146, dirty1 & 1)) {
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ProfileVersions.CENTERED_ARRANGEMENT, UiConstants.START, composer, 6);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonUtils.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updaters.set(UiConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            Updaters.set(UiConstants.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            Updaters.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, hashValue);
            Updaters.reconcileNode(composer);
            Updaters.set(UiConstants.SET_MODIFIER, composer, materialized);
            // title must be non-null; it is joined into its own key, so the key follows the text,
            // for example "player_title_Dune", rather than the item id.
            title.getClass();
            String titleKey = "player_title_".concat(title);
            Modifier companion = Modifier.Companion;
            Modifier titleModifier = ElementKeys.keyed(companion, titleKey, composer, 6);
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            // title drops from slot 2 to slot 1, its place in SingleLineText, and 0x180 fills slot
            // 2, which holds the constant 5.
            TextWidgets.SingleLineText(titleModifier, title, 5, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), 0, 0L, composer,
                    dirty1 >> 3 & 0x70 | 0x180, 96);
            // The author line uses bodySmall and the colour scheme's onSurfaceVariant; its slot 1
            // bits pass as they are, because author is in slot 1 in both functions.
            TextWidgets.SingleLineText(ElementKeys.keyed(companion, "player_author_".concat(author), composer, 6), author, 5,
                    ((Typography) composer.consume(typographyLocal)).getBodySmall(), 2,
                    ComposeBridgeC2.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer,
                    dirty1 & 0x70 | 0x30180, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart function keeps modifier, author, title and the original changed, so the
            // call can be repeated with the same inputs.
            scope.updateScope((Function2) new r50(modifier, author, title, changed));
        }
    }
}
