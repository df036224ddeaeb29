/*
 * Draws the server logs screen with Compose. LogsScreen obtains a LogsViewModel, collects its
 * uiState and passes the state, along with a bound onEvent reference, to LogsContent. LogsContent
 * shows a loading indicator and a lazy list built by LogsListContent, and that list places
 * LogLevelFilters. LogLevelFilters lays out two level dropdowns and then LogSearchField, which
 * derives tag suggestions from the log lines. Each function follows the restart-group pattern: it
 * folds argument changes into a dirty bitmask, may skip its body when all arguments read as
 * unchanged, and registers a restart lambda built from its own arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;
import dev.halim.shelfdroid.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;
import kotlin.text.Regex;

// The server logs screen (LogsScreen over LogsViewModel, LogsContent, LogLevelFilters, LogSearchField), moved out
// unchanged from the R8-merged ComposeUiHelpers (left out).
public final class LogsPieces {
    private LogsPieces() {
    }

    /**
     * Lays out a column padded 16 on every side. The column holds a row with the server-level and
     * filter-level dropdowns, a 16-high spacer and LogSearchField, and a divider follows the
     * column. In defaults, bit 0 means the caller left out modifier. The changed mask has a force
     * bit 0 and three bits per parameter: modifier at bits 1 to 3, state at 4 to 6, onEvent at 7
     * to 9.
     */
    public static final void LogLevelFilters(Modifier modifier, LogsUiState state, Function1 onEvent, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1533027678);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            // An omitted modifier gets 6 in its slot, which sets the bit with value 2 that the
            // skip test reads, so the absent argument never forces the body to run.
            dirty = changed | 6;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            // Otherwise the modifier is compared by equality: 4 when it differs, 2 when it
            // matches.
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        // state is compared by instance without looking at the caller's bits: 32 when it is a
        // different object, 16 when it is the same one.
        int dirty1 = dirty | (composer.changedInstance(state) ? 32 : 16);
        // onEvent is compared here only when the caller left bits 0x180 clear, that is, gave no
        // verdict on it; otherwise the caller's bits stand.
        if ((changed & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        // The first test is false only when bits 1, 4 and 7 are all set and bit 0 is clear; e.g. 2
        // | 16 | 128 = 146 and 146 & 0x93 = 146, so shouldExecute may skip the body.
        if (composer.shouldExecute((dirty1 & 0x93) != 146, dirty1 & 1)) {
            Modifier companion = Modifier.Companion;
            if (modifierDefault != 0) {
                // The default modifier is applied only after the skip test, so on a skip
                // modifierValue still holds the passed value for the restart lambda.
                modifierValue = companion;
            }
            // Remembered values are read by position, so these reads must keep the same order in
            // every composition: level names, then the server callback, then the filter callback.
            Object levelsValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The level names are built once per composition lifetime. They leave out ERROR and
            // are capitalized.
            if (levelsValue == empty) {
                ArrayList levels = new ArrayList<>();
                EnumEntries entries = LogLevel.ENTRIES;
                entries.getClass();
                IndexedIterator iterator = new IndexedIterator(entries, (byte) 0);
                while (iterator.hasNext()) {
                    Object next;
                    Object level = next = iterator.next();
                    if ((LogLevel) next != LogLevel.ERROR) {
                        levels.add(level);
                    }
                }
                ArrayList names = new ArrayList<>(CommonUtils.collectionSizeOrDefault(levels, 10));
                int size = levels.size();
                int index = 0;
                while (index < size) {
                    Object level = levels.get(index);
                    index++;
                    names.add(KotlinUtils.capitalize(((LogLevel) level).name()));
                }
                composer.updateRememberedValue(names);
                levelsValue = names;
            }
            List levelNames = (List) levelsValue;
            Modifier padded = ComposeDsl.padding(modifierValue, 16.0F);
            // The outer column stacks its children from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ProfileVersions.ARRANGEMENT_TOP, UiConstants.START, composer, 0);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonUtils.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            // On first composition a new layout node is made with ComposeUiNode's constructor, and
            // later compositions reuse the existing one. The setters after it write the measure
            // policy, composition locals, key hash and modifier into that node. It stays open
            // until the last endNode, which comes after the search field.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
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
            Modifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            // The inner row fills the width and lines the two dropdowns up from the start, aligned
            // to the top; the endNode right after the filter dropdown closes it.
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(ProfileVersions.ARRANGEMENT_START, UiConstants.TOP, composer, 0);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = CommonUtils.materializeModifier(composer, fillWidth);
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
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Both dropdowns get weight 1 with fill set, so the row's width is split evenly
            // between them.
            LayoutWeightElement serverWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            String serverLabel = StringResources.stringResource(R.string.server_log_level, composer);
            // The shown value is the capitalized enum name, built the same way as the entries in
            // levelNames.
            String serverLevel = KotlinUtils.capitalize(state.serverLogLevel.name());
            // onEvent is the third parameter, so its three change bits sit under mask 0x380.
            int onEventBits = dirty1 & 0x380;
            // Bits 0x380 equal to 256 mean onEvent changed, and only then is the callback rebuilt.
            int serverChanged = onEventBits == 256 ? 1 : 0;
            Object serverCallback = composer.rememberedValue();
            if (serverChanged != 0 || serverCallback == empty) {
                // The tf3 made from onEvent and tag 8 is remembered, so the dropdown gets the same
                // instance until onEvent is flagged as changed.
                serverCallback = new tf3(onEvent, (byte) 8);
                composer.updateRememberedValue(serverCallback);
            }
            Function1 onServerLevel = (Function1) serverCallback;
            MenuPosition top = MenuPosition.Top;
            Dropdowns.DropdownField(serverWeight, levelNames, serverLabel, top, serverLevel, null, false, false, onServerLevel, composer, 3072, 224);
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement filterWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            String filterLabel = StringResources.stringResource(R.string.filter_log_level, composer);
            String filterLevel = KotlinUtils.capitalize(state.filterLogLevel.name());
            int filterChanged = onEventBits == 256 ? 1 : 0;
            Object filterCallback = composer.rememberedValue();
            if (filterChanged != 0 || filterCallback == empty) {
                // The filter dropdown has its own remembered tf3 with tag 9, rebuilt under the
                // same onEvent condition as the server one.
                filterCallback = new tf3(onEvent, (byte) 9);
                composer.updateRememberedValue(filterCallback);
            }
            Dropdowns.DropdownField(filterWeight, levelNames, filterLabel, top, filterLevel, null, false, false, (Function1) filterCallback, composer, 3072, 224);
            composer.endNode();
            // A 16-high spacer separates the dropdown row from the search field inside the column.
            LayoutHelpers.Spacer(composer, SizeModifiers.height(companion, 16.0F));
            // Shifting by 3 and masking with 0x7e moves the state and onEvent slots down, so
            // LogSearchField sees them in its first two slots.
            LogSearchField(state, onEvent, composer, dirty1 >> 3 & 0x7e);
            composer.endNode();
            // Once the column is closed, a divider follows with 16 of top padding and none on the
            // other sides.
            CommonUtils.HorizontalDivider(ComposeDsl.paddingEach(companion, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0.0F, 0L, composer, 6, 6);
        } else {
            // When the body is skipped, the nodes and remembered values from the last composition
            // stay as they are.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own; that
        // scope is then given a gt3 built from the same modifier, state, onEvent and both masks.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new gt3(modifierValue, state, onEvent, changed, defaults));
        }
    }

    /**
     * Shows a column that fills the available size. The column holds a loading indicator that
     * animates in while state.loadState is a LoadingState, then a lazy column whose items come
     * from LogsListContent. In defaults, the bit with value 2 means the caller left out onEvent.
     */
    public static final void LogsContent(LogsUiState state, Function1 onEvent, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(683588494);
        // state is always compared by instance: 4 when it is a different object, 2 when it is the
        // same one.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        int onEventDefault = defaults & 2;
        int dirty1;
        Function1 onEventValue;
        if (onEventDefault != 0) {
            // An omitted onEvent gets 0x30 in its slot, so it counts as unchanged for the skip
            // test.
            dirty1 = dirty | 0x30;
            onEventValue = onEvent;
        } else {
            onEventValue = onEvent;
            dirty1 = dirty | (composer.changedInstance(onEvent) ? 32 : 16);
        }
        boolean unchanged = false;
        // The first test is false only when bits 1 and 4 are set and bit 0 is clear; e.g. 2 | 16 =
        // 18 and 18 & 0x13 = 18, so shouldExecute may skip.
        if (composer.shouldExecute((dirty1 & 0x13) != 18, dirty1 & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // With bit 0 set and the stored defaults still valid, the defaults group is skipped
            // instead of resolving onEvent again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (onEventDefault != 0) {
                Object noOp = composer.rememberedValue();
                // The substitute lp3 is created once and remembered, so an omitted onEvent
                // resolves to the same instance in every composition.
                if (noOp == empty) {
                    noOp = new lp3((byte) 9);
                    composer.updateRememberedValue(noOp);
                }
                onEventValue = (Function1) noOp;
            }
            composer.endDefaults();
            Modifier fillSize = SizeModifiers.FILL_MAX_SIZE;
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ProfileVersions.SPACED_ARRANGEMENT, UiConstants.START, composer, 6);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonUtils.materializeModifier(composer, fillSize);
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
            // The loading content is shown only while loadState is a LoadingState instance; the
            // list below is composed either way.
            VisibilityAnimations.AnimatedVisibility(state.loadState instanceof LoadingState, FormFields.LOADING_CONTENT, composer, 48);
            // The LogsListContent is rebuilt when state is a different instance or when onEvent's
            // slot reads 32; e.g. the same state with onEvent at 16 reuses the remembered content.
            boolean contentChanged = composer.changedInstance(state) | ((dirty1 & 0x70) == 32 ? true : unchanged);
            Object content = composer.rememberedValue();
            if (contentChanged || content == empty) {
                content = new LogsListContent(state, onEventValue, (byte) 15);
                composer.updateRememberedValue(content);
            }
            LazyLists.LazyColumn(fillSize, null, null, true, null, null, null, false, null, (Function1) content, composer, 3078, 502);
            SpacerHelpers.spacerAndEnd(Modifier.Companion, 16.0F, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart passes onEventValue, the resolved callback, together with the original
            // masks.
            scope.updateScope((Function2) new e6(state, onEventValue, changed, defaults, (byte) 6));
        }
    }

    /**
     * Obtains a LogsViewModel and collects its uiState as Compose state. It then passes that
     * state, with a bound reference to the view model's onEvent, to LogsContent.
     */
    public static final void LogsScreen(LogsViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-1278166777);
        // The viewModel slot is always given 2, so (dirty & 3) != 2 holds only when the caller
        // sets the force bit 0.
        int dirty = changed | 2;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // The owner comes from the composition's current ViewModelStoreOwner.
                ViewModelStoreOwner owner = ViewModelStoreOwners.current(composer);
                // Without a ViewModelStoreOwner, composition stops here with an error.
                if (owner == null) {
                    IllegalState.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Whenever defaults are computed, a LogsViewModel is obtained for the owner
                // through its default factory and creation extras, and it takes the place of the
                // viewModel argument.
                ViewModelFactory factory = LayoutHelpers.viewModelFactory(ViewModelProviders.INSTANCE.getDefaultFactory$lifecycle_viewmodel_release(owner), composer);
                CreationExtras extras = ViewModelProviders.INSTANCE.getDefaultCreationExtras$lifecycle_viewmodel_release(owner);
                viewModel = (LogsViewModel) Updaters.viewModel(Reflection.getOrCreateKotlinClass(LogsViewModel.class), owner, factory, extras, composer);
            }
            LogsViewModel resolved = viewModel;
            composer.endDefaults();
            // getValue reads the collected state, so each new uiState value recomposes this group
            // and sends the new LogsUiState down.
            LogsUiState value = (LogsUiState) TextWidgets.collectAsState(resolved.uiState, composer).getValue();
            boolean viewModelChanged = composer.changedInstance(resolved);
            Object onEvent = composer.rememberedValue();
            if (viewModelChanged || onEvent == Composer.Companion.getEmpty()) {
                // The bound reference to onEvent is rebuilt only when the view model instance
                // changes.
                k reference = new k(1, resolved, LogsViewModel.class, "onEvent",
                        "onEvent(Ldev/kestrel/shelfdroid/core/ui/screen/logs/LogsEvent;)V", 0, (byte) 29);
                composer.updateRememberedValue(reference);
                onEvent = reference;
            }
            // Passing 0 and 0 gives no change information and no defaults, so LogsContent compares
            // both arguments itself.
            LogsContent(value, (Function1) (KFunction) onEvent, composer, 0, 0);
            // The resolved instance is written back so that the restart lambda below carries it.
            viewModel = resolved;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new v(viewModel, changed, (byte) 28));
        }
    }

    /**
     * Builds a search field inside an exposed dropdown. Its suggestions are the bracketed tags
     * found at the start of log lines, narrowed by the trimmed search query.
     */
    public static final void LogSearchField(LogsUiState state, Function1 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(2029307117);
        int dirty;
        // Mask 6 clear means the caller gave no verdict on state, so it is compared by instance
        // here; mask 0x30 does the same for onEvent.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        boolean expanded = false;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // composer.changed compares by equality, so a new list holding the same entries does
            // not trigger recomputation.
            boolean logsChanged = composer.changed(state.logs);
            Object tagsValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Tags are recomputed only when the log list changes. They come out distinct and
            // sorted.
            if (logsChanged || tagsValue == empty) {
                List logs = state.logs;
                // tag in square brackets at the start of a log line
                Regex tagPattern = new Regex("^\\s*\\[([^\\]]+)]");
                Sequence lines = IterableUtils.asSequence(logs);
                me filterLines = me.t;
                // The pipeline is a lazy sequence. The first and last FilteringSequence keep the
                // elements their predicate accepts, and the middle one drops them. Nothing runs
                // until the iterator below is drained.
                FilteringSequence filtered = new FilteringSequence(lines, true, filterLines);
                nb3 extractTag = new nb3(tagPattern, (byte) 19);
                TransformingSequence tags = new TransformingSequence(filtered, extractTag);
                qv5 dropFilter = new qv5((byte) 10);
                FilteringSequence kept = new FilteringSequence(tags, false, dropFilter);
                lp3 keepFilter = new lp3((byte) 5);
                FilteringSequence selected = new FilteringSequence(kept, true, keepFilter);
                qv5 distinctKey = new qv5((byte) 9);
                ArrayList collected = new ArrayList<>();
                // DistinctIterator keeps the first element for each key that qv5 yields and passes
                // over later elements with the same key.
                Iterator iterator = new DistinctIterator(new FilteringIterator(selected), distinctKey);
                while (iterator.hasNext()) {
                    collected.add(iterator.next());
                }
                ListSorting.sort(collected);
                Iterator sortedIterator = collected.iterator();
                // No tags gives the shared empty list, and a single tag a one-element list.
                if (!sortedIterator.hasNext()) {
                    tagsValue = EmptyList.INSTANCE;
                } else {
                    Object first = sortedIterator.next();
                    if (!sortedIterator.hasNext()) {
                        tagsValue = CommonUtils.listOf(first);
                    } else {
                        ArrayList all = new ArrayList<>();
                        all.add(first);
                        while (sortedIterator.hasNext()) {
                            all.add(sortedIterator.next());
                        }
                        tagsValue = all;
                    }
                }
                composer.updateRememberedValue(tagsValue);
            }
            Iterable tags = (List) tagsValue;
            // The query is trimmed before use, so "  sync " filters exactly as "sync" does.
            String query = TextExtensions.trim(state.searchQuery).toString();
            // Matches are recomputed only when the tag list or the trimmed query differs by
            // equality from the last composition.
            boolean matchesChanged = composer.changed(tags) | composer.changed(query);
            Object matchesValue = composer.rememberedValue();
            if (matchesChanged || matchesValue == empty) {
                ArrayList matches = new ArrayList<>();
                matchesValue = matches;
                for (Object item : tags) {
                    Object candidate;
                    Object kept = candidate = item;
                    String tag = (String) candidate;
                    // A blank query matches every tag; otherwise the match is a case-insensitive
                    // substring test.
                    if (!TextExtensions.isBlank(query) && !TextExtensions.contains(tag, query, true)) {
                        continue;
                    }
                    // Tags are added in the sorted order they arrive; e.g. query "sy" over
                    // ["Player", "Sync", "System"] yields ["Sync", "System"].
                    matches.add(kept);
                }
                composer.updateRememberedValue(matchesValue);
            }
            List matches = (List) matchesValue;
            WeakHashMap viewMap = WindowInsetsHolder.VIEW_MAP;
            // Suggestions open only while the keyboard is visible and at least one tag matches.
            if ((Boolean) ComposeUnits.currentInsets(composer).ime.visibleState.getValue() && !matches.isEmpty()) {
                expanded = true;
            }
            // Because the key is the trimmed query, a searchQuery change that only adds or drops
            // surrounding spaces, e.g. "sync" to "sync ", keeps the existing field state.
            boolean queryChanged = composer.changed(query);
            Object fieldValue = composer.rememberedValue();
            if (queryChanged || fieldValue == empty) {
                int length;
                // The field state is recreated whenever the trimmed query changes, with the cursor
                // at the end.
                fieldValue = SnapshotStates.mutableStateOf(new TextFieldValue(4, TextRanges.of(length = query.length(), length), query));
                composer.updateRememberedValue(fieldValue);
            }
            MutableState textField = (MutableState) fieldValue;
            Object onExpandedChange = composer.rememberedValue();
            // This lp3 is remembered with no key, so it is created once and never rebuilt; the
            // expanded flag passed with it is recomputed in every composition.
            if (onExpandedChange == empty) {
                onExpandedChange = new lp3((byte) 10);
                composer.updateRememberedValue(onExpandedChange);
            }
            boolean showSuggestions;
            // rememberComposableLambda keeps one lambda under the given key and refreshes it each
            // composition with the new LogSearchFieldContent. The content therefore sees the
            // current matches, field state and expanded flag.
            Dropdowns.ExposedDropdownBox(showSuggestions = expanded, (Function1) onExpandedChange,
                    ModifierChains.chain(SizeModifiers.FILL_MAX_WIDTH, ModifierChains.SEARCH_MODIFIER),
                    ComposeDsl.rememberComposableLambda(451257111, new LogSearchFieldContent(onEvent, showSuggestions, textField, state, matches), composer), composer,
                    3120, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda is a c6 built from the same changed mask, state and onEvent.
            scope.updateScope((Function2) new c6((byte) 19, changed, state, onEvent));
        }
    }
}
