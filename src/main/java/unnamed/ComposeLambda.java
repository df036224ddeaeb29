/*
 * Packs up to four captured values into one Callback2 whose invoke(composer, changedFlags) runs a
 * Compose body picked by kind and always returns Unit.INSTANCE. Each constructor writes the four
 * slots in its own parameter order, so call sites pass arguments in their own order while invoke
 * reads the slots by fixed name. Branches take two shapes. Some are thin forwarders that ignore
 * the incoming flags and call another composable with a fixed ChangedFlags.update value. The
 * others check composer.shouldExecute, keep event handlers in remembered slots that are rebuilt
 * only when tracked inputs change, and otherwise call skipToGroupEnd.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import dev.halim.shelfdroid.R;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable lambda whose body is chosen by {@code kind}; the four captured
 * values are cast to the types that the chosen body expects.
 * Case 20 (the open sessions sheet's close item) and its constructor are moved out into SessionSheetContent.
 */
public final class ComposeLambda implements Callback2 {
    /**
     * Selects the branch of invoke. Some constructors fix it to 2, 3 or 21 and the others take it
     * from the caller; values 0 to 19 have their own case, and any other value runs the default
     * branch.
     */
    public final byte kind;
    /**
     * Each slot's meaning and runtime type depend on kind; a slot holding the wrong type fails
     * with ClassCastException only when a branch that casts it runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * In every branch composerObj must be a Composer and flagsObj a non-null Integer. The slots
     * are copied to locals once before the switch and are never written back.
     */
    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        byte kind = this.kind;
        // Sentinel that rememberedValue yields for a slot with nothing stored yet; handlers are
        // compared with it by reference to decide whether to build them.
        Object empty = Composer.Companion.getEmpty();
        // Always false, so (flags & 3) != 2 ? true : fallback equals the plain comparison used in
        // cases 3 and 17.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ScreenState screen = (ScreenState) first;
                    Action action = (Action) second;
                    NavHandler navHandler = (NavHandler) third;
                    MutableState value = (MutableState) fourth;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    // Runs the body unless the low two bits of flags equal 2. Example: flags 2
                    // gives 2 & 3 = 2, so shouldExecute gets false and flags & 1 = 0 and may skip;
                    // flags 3 gives 3 and passes true. When it returns false, skipToGroupEnd skips
                    // the group so its earlier output is kept.
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        // The nested ComposeSlotLambda receives the same four captured values with
                        // kind 8 and becomes the layout's content.
                        SurfaceComposables.layout(ComposeUtils.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, 8.0F, 7), null, null, null, 0, 0,
                                ComposeUtils.composableLambda(328294194, new ComposeSlotLambda(screen, action, navHandler, value, (byte) 8), composer), composer, 1572870, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    PlayerState player = (PlayerState) first;
                    PlayerSettings settings = (PlayerSettings) second;
                    Theme theme = (Theme) third;
                    ComposerRef callback = (ComposerRef) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    BookRowHost.playerRow(player, settings, theme, callback, composer, ChangedFlags.update(385));
                    return unit;
                }
            case 2:
                {
                    ScreenState screen = (ScreenState) first;
                    // fourth is read as a ScrollPosition, matching the kind-2 constructor, which
                    // stores its ScrollPosition parameter there.
                    ScrollPosition scrollPosition = (ScrollPosition) fourth;
                    NavHandler navHandler = (NavHandler) third;
                    Action action = (Action) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    ShelfHost.content(screen, scrollPosition, navHandler, action, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    MutableState value = (MutableState) fourth;
                    ComposableLambda content = (ComposableLambda) second;
                    Store store = (Store) third;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // The focus handler is built only while this slot is empty and no input is
                        // compared, so it keeps the MutableState it captured on first composition.
                        Object focusHandler = composer.rememberedValue();
                        if (focusHandler == empty) {
                            focusHandler = new FocusLambda(value, (byte) 10);
                            composer.updateRememberedValue(focusHandler);
                        }
                        Modifier focusedModifier = UiHelpers.withFocusHandler(modifier, (Action) focusHandler);
                        MeasureRule measureRule = MeasurePolicyFactory.boxPolicy(NodeSetters.Default, true);
                        // Long.hashCode folds the 64-bit composite key by XORing its two halves;
                        // for example, a key of 0x100000002 becomes 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = BookRowHost.materialize(composer, focusedModifier);
                        Diagnostics.Instance.getClass();
                        // Emits a layout node by hand. startNode opens it; createNode runs only
                        // while the composer is inserting new content, and useNode reuses the
                        // existing node otherwise. Everything emitted before endNode becomes the
                        // node's content, so the children below must stay between those calls.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(NodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        // Each setter writes to the node only when its value differs from the
                        // stored one. The measure policy, locals, key hash and modifier are
                        // applied in this order, with initRootNode between the key hash and the
                        // modifier.
                        ShelfHelpers.updateIfChanged(NodeSetters.SetMeasurePolicy, composer, measureRule);
                        ShelfHelpers.updateIfChanged(NodeSetters.SetLocals, composer, locals);
                        Integer integer = hashCode;
                        ShelfHelpers.updateIfChanged(NodeSetters.SetKeyHash, composer, integer);
                        ShelfHelpers.initRootNode(composer);
                        ShelfHelpers.updateIfChanged(NodeSetters.SetModifier, composer, materialized);
                        // The wrapped content is composed first with changed flags 0, and the
                        // store's content follows as a second child.
                        content.invoke(composer, 0);
                        // rememberedValue reads slots by position, so this lookup gets the slot
                        // after the focus handler's; reordering or removing either remember block
                        // would hand each one the other's object.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new ContentLambda(value, (byte) 5);
                            composer.updateRememberedValue(callback);
                        }
                        store.content((ComposerRef) callback, composer, 6);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Header header = (Header) first;
                    Footer footer = (Footer) second;
                    Theme theme = (Theme) third;
                    ComposerRef callback = (ComposerRef) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    Components.header(header, footer, theme, callback, composer, ChangedFlags.update(385));
                    return unit;
                }
            case 5:
                {
                    Repository repository = (Repository) first;
                    Loader loader = (Loader) second;
                    MutableState value = (MutableState) fourth;
                    MutableState otherValue = (MutableState) third;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        // Only repository is compared, so loader and the two states stay as
                        // captured when the handler was last rebuilt.
                        boolean repositoryChanged = composer.changed(repository);
                        Object onClick = composer.rememberedValue();
                        if (repositoryChanged || onClick == empty) {
                            SuspendActionLambda action = new SuspendActionLambda(repository, loader, value, otherValue, (byte) 4);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        Sheets.button((ComposerRef) onClick, null, false, null, null, null, Components.primaryButtonContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Badge badge = (Badge) first;
                    Action action = (Action) second;
                    Loader loader = (Loader) third;
                    MutableState value = (MutableState) fourth;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        // The non-short-circuit | makes every changed call run on each pass. Each
                        // call consumes its own slot, so skipping one after an earlier true would
                        // misalign the slots that follow. Cases 11, 13, 15 and 18 rely on the same
                        // rule.
                        boolean changed = composer.changedInstance(badge) | composer.changed(action);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            // This SuspendActionLambda form takes no kind argument, unlike the
                            // ones in cases 5 and 11.
                            onClick = new SuspendActionLambda(action, badge, loader, value);
                            composer.updateRememberedValue(onClick);
                        }
                        Sheets.button((ComposerRef) onClick, null, false, null, null, null, Components.secondaryButtonContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    EpisodeToolbar toolbar = (EpisodeToolbar) first;
                    Theme theme = (Theme) second;
                    ComposerRef callback = (ComposerRef) third;
                    EpisodeState episodeState = (EpisodeState) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    ScreenComposablesKt.EditEpisodeScreen(toolbar, theme, callback, episodeState, composer, ChangedFlags.update(49));
                    return unit;
                }
            case 8:
                {
                    EditItem editItem = (EditItem) first;
                    Theme theme = (Theme) second;
                    ComposerRef callback = (ComposerRef) third;
                    ItemDialog dialog = (ItemDialog) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    Components.editItem(editItem, theme, callback, dialog, composer, ChangedFlags.update(49));
                    return unit;
                }
            case 9:
                {
                    FilterOption filter = (FilterOption) first;
                    List list = (List) third;
                    LinkedHashMap map = (LinkedHashMap) fourth;
                    Action action = (Action) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    ComposeUiHelpers.filterList(filter, list, map, action, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 10:
                {
                    Tracker tracker = (Tracker) first;
                    String text = (String) second;
                    ComposerRef callback = (ComposerRef) third;
                    ComposerRef otherCallback = (ComposerRef) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    Exporter.exportRow(tracker, text, callback, otherCallback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 11:
                {
                    Progress progress = (Progress) first;
                    // Both Long values are compared with changed along with progress and callback;
                    // any difference rebuilds the handler with kind 6.
                    Long firstValue = (Long) second;
                    Long secondValue = (Long) third;
                    Callback2 callback = (Callback2) fourth;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        boolean changed = composer.changed(progress) | composer.changed(firstValue) | composer.changed(secondValue) | composer.changed(callback);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            SuspendActionLambda action = new SuspendActionLambda(progress, firstValue, secondValue, callback, (byte) 6);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        Sheets.button((ComposerRef) onClick, null, false, null, null, null, SealedMarkers.buttonContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ComposerRef callback = (ComposerRef) first;
                    Modifier modifier = (Modifier) second;
                    Router router = (Router) third;
                    ViewBinder binder = (ViewBinder) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    RouterContent.render(callback, modifier, router, binder, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 13:
                {
                    CoroutineScope handleProvider = (CoroutineScope) first;
                    Label label = (Label) second;
                    MutableState value = (MutableState) fourth;
                    MutableState otherValue = (MutableState) third;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        String title = GeneralUtils.getStringRes(R.string.delete, composer);
                        String description = GeneralUtils.getStringRes(R.string.delete, composer);
                        // The delete handler is rebuilt when the scope is a different instance or
                        // the label changes; both states are captured at build time.
                        boolean changed = composer.changedInstance(handleProvider) | composer.changed(label);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new SuspendActionLambda(handleProvider, value, label, otherValue);
                            composer.updateRememberedValue(onClick);
                        }
                        // Shows a delete item whose click runs the remembered handler built from
                        // the scope, label and both states.
                        Dialogs.iconItem(null, title, description, R.drawable.delete, (ComposerRef) onClick, composer, 0, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    Modifier modifier = (Modifier) first;
                    Sorting sorting = (Sorting) third;
                    ListLayout layout = (ListLayout) fourth;
                    Action action = (Action) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    ScreenComposablesKt.PaginatedUsersSection(modifier, sorting, layout, action, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 15:
                {
                    CoroutineScope handleProvider = (CoroutineScope) first;
                    Label label = (Label) second;
                    MediaEntry mediaEntry = (MediaEntry) third;
                    ComposableLambda content = (ComposableLambda) fourth;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        boolean changed = composer.changedInstance(handleProvider) | composer.changed(label);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            // Refresher of kind 6 captures only the scope and label, the same two
                            // inputs whose change rebuilds it.
                            onClick = new Refresher(handleProvider, label, (byte) 6);
                            composer.updateRememberedValue(onClick);
                        }
                        // The list item's content is a DispatchingLambda of kind 14 carrying
                        // mediaEntry and the wrapped content; label is also passed straight to the
                        // item.
                        ScaffoldHost.listItem((ComposerRef) onClick, null, label, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                                ComposeUtils.composableLambda(-1945948078, new DispatchingLambda(mediaEntry, content, (byte) 14), composer), composer, 0, 8186);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    ComposerRef firstCallback = (ComposerRef) first;
                    ComposerRef secondCallback = (ComposerRef) second;
                    ComposerRef thirdCallback = (ComposerRef) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    PanelComposables.actions(firstCallback, secondCallback, thirdCallback, modifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 17:
                {
                    Podcast2 podcast = (Podcast2) first;
                    ModuleRegistry registry = (ModuleRegistry) second;
                    Theme theme = (Theme) third;
                    Flags flagsHolder = (Flags) fourth;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // Three handlers sit in three consecutive remembered slots, each rebuilt
                        // when flagsHolder is a different instance. changedInstance is called once
                        // per handler because each call consumes its own comparison slot.
                        boolean changed = composer.changedInstance(flagsHolder);
                        Object firstClick = composer.rememberedValue();
                        if (changed || firstClick == empty) {
                            // Click kinds 0 and 1 tell the two callbacks apart, although both
                            // capture the same flagsHolder.
                            firstClick = new Click(flagsHolder, (byte) 0);
                            composer.updateRememberedValue(firstClick);
                        }
                        Callback2 firstCallback = (Callback2) firstClick;
                        boolean changedAgain = composer.changedInstance(flagsHolder);
                        Object secondClick = composer.rememberedValue();
                        if (changedAgain || secondClick == empty) {
                            secondClick = new Click(flagsHolder, (byte) 1);
                            composer.updateRememberedValue(secondClick);
                        }
                        Callback2 secondCallback = (Callback2) secondClick;
                        boolean changedForFocus = composer.changedInstance(flagsHolder);
                        Object focusAction = composer.rememberedValue();
                        if (changedForFocus || focusAction == empty) {
                            focusAction = new Focus(flagsHolder, (byte) 7);
                            composer.updateRememberedValue(focusAction);
                        }
                        Components.podcastItem(podcast, null, registry, theme, firstCallback, secondCallback, (Action) focusAction, composer, 3072);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    Header header = (Header) first;
                    Theme theme = (Theme) second;
                    Bookmark bookmark = (Bookmark) third;
                    Flags flagsHolder = (Flags) fourth;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        // The Chapter handler of kind 23 is rebuilt when bookmark or flagsHolder
                        // is a new instance; it becomes the header's callback while the footer is
                        // passed as null.
                        boolean changed = composer.changedInstance(bookmark) | composer.changedInstance(flagsHolder);
                        Object callback = composer.rememberedValue();
                        if (changed || callback == empty) {
                            callback = new Chapter(bookmark, flagsHolder, (byte) 23);
                            composer.updateRememberedValue(callback);
                        }
                        Components.header(header, null, theme, (ComposerRef) callback, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    Cover cover = (Cover) first;
                    Theme theme = (Theme) second;
                    Flags flagsHolder = (Flags) third;
                    ComposerRef callback = (ComposerRef) fourth;
                    Composer composer = (Composer) composerObj;
                    int flags = (Integer) flagsObj;
                    if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                        boolean changed = composer.changedInstance(flagsHolder);
                        Object onTap = composer.rememberedValue();
                        if (changed || onTap == empty) {
                            // The tap handler depends only on flagsHolder; callback from the
                            // fourth slot is passed through unchanged as the item's second
                            // callback.
                            onTap = new Tap(flagsHolder, (byte) 18);
                            composer.updateRememberedValue(onTap);
                        }
                        ComposeHelpers.coverItem(cover, null, theme, (ComposerRef) onTap, callback, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Runs for kind 21, which the PodcastSearchState constructor sets, and for any kind
            // without its own case.
            default:
                {
                    Modifier modifier = (Modifier) first;
                    PodcastSearchState searchState = (PodcastSearchState) third;
                    Action action = (Action) second;
                    ComposerRef callback = (ComposerRef) fourth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    ScreenComposablesKt.PodcastSearchSection(modifier, searchState, action, callback, composer, ChangedFlags.update(1));
                    return unit;
                }
        }
    }

    /**
     * Fixes kind 2. Parameters arrive as first, fourth, third, second, the same order in which
     * case 2 hands them to ShelfHost.content.
     */
    public ComposeLambda(ScreenState first, ScrollPosition fourth, NavHandler third, Action second, int i) {
        kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
    }

    /**
     * General form: the caller supplies kind, and the slots are filled in plain order.
     */
    public ComposeLambda(byte kind, int i, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 21, which has no case and so reaches the default branch; the parameter order
     * matches the PodcastSearchSection call there.
     */
    public ComposeLambda(Modifier first, PodcastSearchState third, Action second, ComposerRef fourth, int i) {
        kind = 21;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 3; the parameter order first, fourth, second, third matches the order in which
     * case 3 reads the slots.
     */
    public ComposeLambda(Modifier first, MutableState fourth, ComposableLambda second, Store third) {
        kind = 3;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Suits kinds that read both third and fourth as MutableState, as cases 5 and 13 do; the last
     * two parameters go to fourth and then to third.
     */
    public ComposeLambda(Object first, Object second, MutableState fourth, MutableState third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Suits kinds that read an Action from second, such as 0, 9 and 14; that Action is the fourth
     * parameter.
     */
    public ComposeLambda(Object first, Object third, Object fourth, Action second, int i, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Same slot order as the kind-first general constructor, with kind passed last.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
