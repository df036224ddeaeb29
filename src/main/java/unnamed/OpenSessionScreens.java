/*
 * Composes the open sessions screen in two layers. openSessionScreen resolves the
 * OpenSessionViewModel, collects its state and passes each value with an onEvent reference to
 * openSessionContent. openSessionContent draws the picked session's sheet, then a full-size
 * centered column with a loading overlay and either the empty view or the session list. Both are
 * restartable composables: each ends by registering a SessionRestart that calls it again with its
 * last arguments. The outer layer also runs an effect that shows a failed close through the
 * message host.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

// The open-sessions screen, out of the R8-merged ComposeHelpers.
public abstract class OpenSessionScreens extends ComposeHelpers {
    /**
     * Sheet data lives in remembered state, so the sheet keeps its last contents between passes.
     * The empty view and the list each have their own visibility animation, keyed on opposite
     * tests of sessions.isEmpty().
     */
    public static final void openSessionContent(OpenSessionState state, Function1 onEvent, Composer composer,
            int changed) {
        composer.startRestartGroup(-945808972);
        // A changed state sets 4, else 2; a changed onEvent sets 32, else 16. With changed 0 and
        // nothing new, dirty is 18 and 18 & 0x13 is 18, so the body may be skipped; a new state
        // gives 20, masked to 16, which forces execution.
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(onEvent) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            // A restart passes changed with bit 1 set; if defaults are still valid, the defaults
            // group is skipped, and this function has no defaulted parameters to recompute anyway.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The coroutine scope is created once and then reused, so the sheet's show and hide
            // launches share one scope while this call stays in the composition.
            Object scopeValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = RuntimeHelpers.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            SheetState sheet = Sheets.rememberSheet(6, 2, composer);
            Object sheetValue = composer.rememberedValue();
            if (sheetValue == empty) {
                // Starts with a SessionSheetData holding no session, for which sessionSheet draws
                // nothing until a row is clicked.
                sheetValue = StateFactory.mutableState(new SessionSheetData());
                composer.updateRememberedValue(sheetValue);
            }
            MutableState sheetData = (MutableState) sheetValue;
            // The sheet content gets the same scope, onEvent, sheet data and sheet as the list, so
            // its close item works on the session the list last picked.
            SessionSheets.sessionSheet(sheet, (SessionSheetData) sheetData.getValue(),
                    ModifierHelpers.composableBlock(-1605758851, new SessionSheetContent(scope, onEvent, sheetData, sheet),
                            composer),
                    composer, 384);
            Modifier fillSize = SizeModifiers.fillMaxSize;
            MeasurePolicy policy = ColumnPolicies.create(Arrangements.centeredArrangement, LayoutConstants.start,
                    composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, fillSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused and its measure policy, composition locals, key hash and
            // modifier are set again.
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, policy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            LoadState loadState = state.loadState;
            List sessions = state.sessions;
            // The overlay depends only on loadState being a LoadingState, not on whether sessions
            // is empty, so it can appear over either view.
            ComposeCommon.loadingOverlay(loadState instanceof LoadingState, DrawingHelpers.loadingContent, composer,
                    48);
            VisibilityAnimations.animatedVisibility(sessions.isEmpty(), null, null, null, null,
                    DrawingHelpers.emptyContent, composer, 1572870);
            // The list lambda captures sheetData and sheet, so a row click stores a new
            // SessionSheetData for that session and launches sheet.show on the remembered scope.
            VisibilityAnimations.animatedVisibility(!sessions.isEmpty(), null, null, null, null,
                    ModifierHelpers.composableBlock(-1224391089,
                            new SessionListLambda(state, scope, sheet, sheetData, (byte) 5), composer),
                    composer, 1572870);
            Spacers.spacerThenEnd(Modifier.Companion, 16.0F, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise a
        // SessionRestart of kind 12 calls this again with the same state and onEvent and changed |
        // 1.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new SessionRestart((byte) 12, changed, state, onEvent));
        }
    }

    /**
     * No parameter is compared here; the slot constant 2 marks the view model as unchanged.
     */
    public static final void openSessionScreen(OpenSessionViewModel viewModel, MessageHost messageHost,
            Composer composer, int changed) {
        // Throws NullPointerException if messageHost is null, before any group is started.
        messageHost.getClass();
        composer.startRestartGroup(-20510191);
        // Bit 2 is always set for the view model slot, so with changed 0 dirty is 2, and 2 & 0x13
        // is 2, not 18, so the body runs.
        int dirty = changed | 2;
        OpenSessionViewModel model;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            // On a restart (changed bit 1) with valid defaults, the view model passed in is reused
            // instead of being resolved again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                model = viewModel;
            } else {
                // Otherwise the view model is resolved from the current ViewModelStoreOwner, using
                // that owner's factory and creation extras.
                ViewModelStoreOwner owner = ViewModelStoreOwners.current(composer);
                if (owner == null) {
                    // Without an owner no view model can be resolved, so fail is called with this
                    // message and the function returns.
                    CommonLambdas.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = LayoutHelpers.rememberFactory(OwnerUtils.factoryOf(owner), composer);
                CreationExtras extras = OwnerUtils.extrasOf(owner);
                model = (OpenSessionViewModel) ComposeNodeOps.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(OpenSessionViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            // Collecting model.state makes this scope recompose whenever the view model emits a
            // new OpenSessionState.
            State state = FlowStates.collectAsState(model.state, composer);
            OpenSessionState value = (OpenSessionState) state.getValue();
            boolean modelChanged = composer.changedInstance(model);
            Object eventValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The onEvent reference is rebuilt only when a different view model instance arrives,
            // so openSessionContent gets a stable onEvent and can skip when its state is
            // unchanged.
            if (modelChanged || eventValue == empty) {
                eventValue = new EventRef(1, model, OpenSessionViewModel.class, "onEvent",
                        "onEvent(Ldev/example/shelfdroid/core/ui/screen/opensession/OpenSessionEvent;)V", 0, (byte) 2);
                composer.updateRememberedValue(eventValue);
            }
            // Passing changed 0 leaves openSessionContent to compare state and onEvent itself.
            openSessionContent(value, (Function1) (ReferenceBase) eventValue, composer, 0);
            Object scopeValue = composer.rememberedValue();
            // This scope slot belongs to the outer group and is separate from the one remembered
            // inside openSessionContent; it is the scope the effect lambda captures.
            if (scopeValue == empty) {
                scopeValue = RuntimeHelpers.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            String notFound = ResourceStrings.formattedStringResource(dev.halim.shelfdroid.R.string.args_not_found,
                    new Object[]{ResourceStrings.pluralResource(dev.halim.shelfdroid.R.plurals.plurals_open_session, 1,
                            composer)},
                    composer);
            SessionEvent event = ((OpenSessionState) state.getValue()).event;
            // The effect lambda is rebuilt when the state object, the scope or the message text
            // changes; it reads state.value when it runs, so it acts on the latest event.
            boolean effectChanged = composer.changed(state) | composer.changedInstance(scope)
                    | composer.changed(notFound);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                SessionEffectLambda effect = new SessionEffectLambda(scope, state, messageHost, notFound, null,
                        (byte) 1);
                composer.updateRememberedValue(effect);
                effectValue = effect;
            }
            // The effect restarts each time the state's event changes. notFound is formatted with
            // the plural form for a count of 1.
            RuntimeHelpers.launchedEffect((Callback2) effectValue, composer, event);
        } else {
            composer.skipToGroupEnd();
            model = viewModel;
        }
        // The restart passes the resolved model with changed | 1, so the next call takes the reuse
        // branch instead of resolving a view model again.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new SessionRestart((byte) 11, changed, model, messageHost));
        }
    }
}
