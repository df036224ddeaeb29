/*
 * Builds composable content in one of two ways, picked by a kind byte that depends on which
 * constructor was used. Kind 0 emits a ContentNode layout node, then a placeholder whose
 * visibility depends on the item's handle kind and availability, then a cursor view in one case.
 * Kind 1 passes its stored values to ContentLayout.render. Both kinds reuse the same Object
 * fields, and what each field holds depends on the kind.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ContentLambda2 implements Callback2 {
    public final byte kind;
    public final Object state;
    public final boolean selectable;
    public final Object theme;
    public final Object colors;
    public final Object shape;
    public final boolean enabled;
    public final Object typography;
    public final Object interactions;
    public final Object indication;
    public final Object onClick;
    public final Object content;
    public final int flags;

    /**
     * Sets kind 1; its values are stored in the shared fields and read back by the default branch
     * of invoke.
     */
    public ContentLambda2(ScreenStateRef screenStateRef, boolean selectable, ComposerRef composerRef, Shape contentRef, Owner owner, boolean enabled, TypographySpec typographySpec, g80 interactionSource, IndicationSpec indicationSpec, Callback2 callback2, ComposableLambda modifierRef, int flags) {
        this.kind = (byte) 1;
        this.state = screenStateRef;
        this.selectable = selectable;
        this.theme = composerRef;
        this.colors = contentRef;
        this.shape = owner;
        this.enabled = enabled;
        this.typography = typographySpec;
        this.interactions = interactionSource;
        this.indication = indicationSpec;
        this.onClick = callback2;
        this.content = modifierRef;
        this.flags = flags;
    }

    /**
     * Sets kind 0; theme holds the item facts, colors the navigator and shape the coroutine scope,
     * as the casts in branch 0 expect.
     */
    public ContentLambda2(ScreenState screenState, ItemFacts itemFacts, boolean selectable, boolean enabled, Navigator navigator, CoroutineScope handleProvider, Action action, SelectionState selectionState, IndicationRef indicationRef, PlaybackSource playbackSource, ContentSpec contentSpec, int flags) {
        this.kind = (byte) 0;
        this.state = screenState;
        this.theme = itemFacts;
        this.selectable = selectable;
        this.enabled = enabled;
        this.colors = navigator;
        this.shape = handleProvider;
        this.typography = action;
        this.interactions = selectionState;
        this.indication = indicationRef;
        this.onClick = playbackSource;
        this.content = contentSpec;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        Object onClick = this.onClick;
        Object indication = this.indication;
        Object interactions = this.interactions;
        Object typography = this.typography;
        Object shape = this.shape;
        Object colors = this.colors;
        Object theme = this.theme;
        Object state = this.state;
        switch (b) {
            case 0:
                ScreenState screenState = (ScreenState) state;
                ItemFacts itemFacts = (ItemFacts) theme;
                Navigator navigator = (Navigator) colors;
                CoroutineScope handleProvider = (CoroutineScope) shape;
                Action action = (Action) typography;
                SelectionState selectionState = (SelectionState) interactions;
                IndicationRef indicationRef = (IndicationRef) indication;
                PlaybackSource playbackSource = (PlaybackSource) onClick;
                ContentSpec contentSpec = (ContentSpec) content;
                Composer composerScope = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping; when it is skipped, skipToGroupEnd keeps the slot table in step.
                if (composerScope.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ContentNode contentNode = new ContentNode(itemFacts, screenState, navigator, handleProvider, action, selectionState, indicationRef, playbackSource, contentSpec, this.flags);
                    int hashCode = Long.hashCode(composerScope.getCompositeKeyHashCode());
                    CompositionLocalMap spec = composerScope.getCurrentCompositionLocalMap();
                    Owner resolveOwner = ComposeUtils.resolveOwner(composerScope, FallbackKeys.root);
                    ThemeProvider.storage.getClass();
                    // A new node is created while inserting and the existing one reused otherwise;
                    // the updates must stay between startNode and endNode, in the same order, on
                    // every pass.
                    composerScope.startNode();
                    if (composerScope.getInserting()) {
                        composerScope.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerScope.useNode();
                    }
                    ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composerScope, contentNode);
                    ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composerScope, spec);
                    Integer valueOf = hashCode;
                    ShelfHelpers.updateIfChanged(ComposeKeys.setHash, composerScope, valueOf);
                    ShelfHelpers.initRootNode(composerScope);
                    ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composerScope, resolveOwner);
                    composerScope.endNode();
                    HandleState currentKind = itemFacts.getKind();
                    HandleState sourceKind = HandleState.None;
                    boolean visible = this.selectable;
                    // Visibility is false when the handle kind is None or info is null; otherwise
                    // it stays true only if the item is available and selectable is set.
                    if (currentKind == sourceKind || itemFacts.getInfo() == null) {
                        visible = false;
                    } else {
                        Item item = itemFacts.getInfo();
                        item.getClass();
                        if (!item.isAvailable() || !visible) {
                            visible = false;
                        }
                    }
                    ContentBuilders.showPlaceholder(screenState, visible, composerScope, 0);
                    // The cursor view is shown only for a Cursor handle that is selectable but not
                    // enabled; distinct group keys let the two branches keep separate slots, and
                    // the empty group keeps the structure consistent.
                    if (itemFacts.getKind() != HandleState.Cursor || this.enabled || !this.selectable) {
                        composerScope.startReplaceGroup(-713433638);
                        composerScope.endReplaceGroup();
                    } else {
                        composerScope.startReplaceGroup(-713510518);
                        ContentBuilders.showCursorView(screenState, composerScope, 0);
                        composerScope.endReplaceGroup();
                    }
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            default:
                ScreenStateRef screenStateRef = (ScreenStateRef) state;
                ComposerRef composerRef = (ComposerRef) theme;
                Shape contentRef = (Shape) colors;
                Owner owner = (Owner) shape;
                TypographySpec typographySpec = (TypographySpec) typography;
                g80 interactionSource = (g80) interactions;
                IndicationSpec indicationSpec = (IndicationSpec) indication;
                Callback2 callback2 = (Callback2) onClick;
                ComposableLambda modifierRef = (ComposableLambda) content;
                Composer composerScope2 = (Composer) composer;
                ((Integer) changed).getClass();
                int packedFlags = MathUtils.packFlags(this.flags | 1);
                ContentLayout.render(screenStateRef, this.selectable, composerRef, contentRef, owner, this.enabled, typographySpec, interactionSource, indicationSpec, callback2, modifierRef, composerScope2, packedFlags);
                return unit;
        }
    }
}
