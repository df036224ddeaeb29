/*
 * Compose UI for editing an item's schedule. It provides a fixed list of seven weekday options, a
 * simple or advanced mode selector, a dropdown with a remembered expanded flag, a cron-expression
 * text field, a help icon, a padded list container driven by state and an action callback, and a
 * lookup from IntervalOption to a localized label. Each composable follows one restart-group
 * pattern. It merges change bits for its parameters into the incoming bits, skips the body when
 * nothing changed, caches callbacks in remembered slots that are rebuilt only when their inputs
 * change, and registers a lambda that reruns it with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import dev.halim.shelfdroid.R;

import java.util.List;
import kotlin.jvm.functions.Function2;

public abstract class ScheduleEditorComposables {
    /**
     * Days are numbered from 0 for Sunday to 6 for Saturday, and list order matches the numbering.
     */
    public static final List WEEKDAY_OPTIONS = Helpers.listOf(new WeekdayOption[]{new WeekdayOption(Integer.valueOf(0), R.string.edit_item_schedule_sunday), new WeekdayOption(Integer.valueOf(1), R.string.edit_item_schedule_monday), new WeekdayOption(Integer.valueOf(2), R.string.edit_item_schedule_tuesday), new WeekdayOption(Integer.valueOf(3), R.string.edit_item_schedule_wednesday), new WeekdayOption(Integer.valueOf(4), R.string.edit_item_schedule_thursday), new WeekdayOption(Integer.valueOf(5), R.string.edit_item_schedule_friday), new WeekdayOption(Integer.valueOf(6), R.string.edit_item_schedule_saturday)});

    public static final void cronExpressionField(Modifier modifier, final EditItemUiState state, final Action onAction, Composer composer, final int i) {
        composer.startRestartGroup(-1889950224);
        // Each parameter has a change slot: 4 or 2 for modifier, 32 or 16 for state, and 256 or
        // 128 for onAction, where the larger value means changed. Example: with i 0 and nothing
        // changed, dirty is 2|16|128 = 146, which masked with 147 equals 146, so the body is
        // skipped. A changed state puts 32 in place of 16, the masked value becomes 130 and the
        // body runs.
        int dirty = i | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier fieldModifier = modifier.then(ModifierCompanion.fillWidth);
            // The field is disabled while saving, and it shows an error whenever scheduleCronError
            // is non-null.
            boolean enabled = !state.isSaving;
            String text = state.schedule.cronExpression;
            KeyboardConfig keyboardOptions = new KeyboardConfig(1, 7, 115);
            boolean isError = state.scheduleCronError != null;
            // 896 covers onAction's slot, and a reading of 256 means onAction changed.
            boolean onActionChanged = (dirty & 896) == 256;
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt on first composition (empty slot) or when onAction changed.
            // Otherwise the cached instance is reused, so the text field receives the same
            // callback on each recomposition.
            if (onActionChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionHandler2(onAction, (byte) 3);
                composer.updateRememberedValue(remembered);
            }
            TextFieldComponents.OutlinedTextField(text, (Action) remembered, fieldModifier, enabled, false, null, ScheduleEditorSingletons.PlayIcon, ScheduleEditorSingletons.PauseIcon, null, null, ComposeHelpers.rememberLambda(-510051223, new FlowContinuation2(state), composer), isError, null, keyboardOptions, null, false, 0, 0, null, null, composer, 14155776, 196992, 8343344);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs a restart. Otherwise DispatchAction
        // receives the same arguments plus a tag, which is 0, 1 or 2 in this class depending on
        // the composable.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new DispatchAction(modifier, state, onAction, i, (byte) 1));
        }
    }

    public static final void scheduleDropdown(final Modifier modifier, final EditItemUiState state, final Action onAction, Composer composer, final int i) {
        composer.startRestartGroup(-1743085376);
        int dirty = i | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // expanded starts false and is created only when its slot is empty, so its value
            // survives recomposition.
            Object obj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (obj == empty) {
                obj = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(obj);
            }
            State expanded = (MutableState) obj;
            Modifier columnModifier = modifier.then(ModifierCompanion.fillWidth);
            // Emits a column layout node directly: first the measure policy, the composite key
            // hash, the current locals and the materialized modifier are gathered. The node is
            // then created when inserting and reused otherwise, and each property is set only if
            // it changed.
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, NodeSetters.START, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = Helpers.materialize(composer, columnModifier);
            // The getClass() call only forces a null check on the constructor reference.
            NodeFactory.constructor.getClass();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ShelfHelpers.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            ShelfHelpers.updateIfChanged(NodeSetters.SET_LOCALS, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            ShelfHelpers.updateIfChanged(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            ShelfHelpers.initRootNode(composer);
            ShelfHelpers.updateIfChanged(NodeSetters.SET_MODIFIER, composer, materializedModifier);
            // Reading expanded here subscribes this group, so changing it recomposes the dropdown.
            boolean booleanValue = ((Boolean) expanded.getValue()).booleanValue();
            boolean stateChanged = composer.changedInstance(state);
            Object obj2 = composer.rememberedValue();
            // The toggle handler is cached per state instance and captures both state and
            // expanded.
            if (stateChanged || obj2 == empty) {
                obj2 = new ActionHandler3(state, expanded, (byte) 7);
                composer.updateRememberedValue(obj2);
            }
            // The content lambda is built through ComposeHelpers.rememberLambda under a fixed key
            // and captures state, expanded and onAction.
            CallEngine.toggle(booleanValue, (Action) obj2, null, ComposeHelpers.rememberLambda(222959284, new ToggleLambda(state, expanded, onAction, (byte) 3), composer), composer, 3072, 4);
            // This closes the node opened by startNode above, and the two calls pair up on the
            // executed path.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new DispatchAction(modifier, state, onAction, i, (byte) 2));
        }
    }

    public static final void scheduleHint(int i, Composer composerScope) {
        composerScope.startRestartGroup(-1028450906);
        // The only parameter is the change bits, so i of 0 lets the hint skip and any non-zero
        // value runs it.
        if (composerScope.shouldExecute(i != 0, i & 1)) {
            ComposeHelpers.renderIcon(ScheduleEditorSingletons.HelpIcon, composerScope, 6);
        } else {
            composerScope.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerScope.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new DividerUpdate(i));
        }
    }

    public static final void scheduleModeSelector(final Modifier modifier, final EditItemUiState state, final Action onAction, Composer composer, final int i) {
        composer.startRestartGroup(2131994083);
        int dirty = i | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            String simple = GeneralUtils.getStringRes(R.string.edit_item_schedule_mode_simple, composer);
            String advanced = GeneralUtils.getStringRes(R.string.edit_item_schedule_mode_advanced, composer);
            List listOf = Helpers.listOf(new String[]{simple, advanced});
            String selectedOption;
            // Ordinal 0 selects the simple label and 1 the advanced label. Any other ordinal is
            // reported through Failures.noWhenBranchMatched.
            int ordinal = state.scheduleMode.ordinal();
            if (ordinal == 0) {
                selectedOption = simple;
            } else if (ordinal == 1) {
                selectedOption = advanced;
            } else {
                Failures.noWhenBranchMatched();
                return;
            }
            // The handler is rebuilt when the simple label string changes or onAction's slot reads
            // changed. It captures onAction and the simple label.
            boolean zChanged = composer.changed(simple) | ((dirty & 896) == 256);
            Object obj = composer.rememberedValue();
            if (zChanged || obj == Composer.Companion.getEmpty()) {
                obj = new ActionHandler3(onAction, simple, (byte) 6);
                composer.updateRememberedValue(obj);
            }
            // dirty & 14 passes modifier's change slot on to segmentedControl unchanged.
            ValueFactory2.segmentedControl(modifier, listOf, null, selectedOption, (Action) obj, false, null, composer, dirty & 14, 100);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new DispatchAction(modifier, state, onAction, i, (byte) 0));
        }
    }

    public static final void scheduleEditor(EditItemUiState state, Action onAction, Composer composerScope, int i, int defaults) {
        composerScope.startRestartGroup(584520519);
        int composerParam = i | (composerScope.changedInstance(state) ? 4 : 2);
        // Bit 1 of defaults marks onAction as omitted. Its change slot is then set to 48 instead
        // of being computed, and a remembered DefaultAction takes its place.
        int defaultOnAction = defaults & 2;
        Action action = onAction;
        if (defaultOnAction != 0) {
            composerParam |= 48;
        } else {
            composerParam |= composerScope.changedInstance(onAction) ? 32 : 16;
        }
        // Example: with state unchanged (2) and onAction defaulted (48), composerParam & 19 is 18,
        // so the body is skipped. A changed state gives 4 instead of 2 and the body runs.
        if (composerScope.shouldExecute((composerParam & 19) != 18, composerParam & 1)) {
            Object empty = Composer.Companion.getEmpty();
            if (defaultOnAction != 0) {
                Object obj = composerScope.rememberedValue();
                // The default handler is created once and then reused on later recompositions that
                // also default onAction.
                if (obj == empty) {
                    obj = new DefaultAction((byte) 21);
                    composerScope.updateRememberedValue(obj);
                }
                action = (Action) obj;
            }
            // 16 of padding on every side and 4 of spacing between items.
            PaddingSpec contentPadding = new PaddingSpec(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement arrangement = new SpacedArrangement(4.0F, false, new AlignmentLambda((byte) 6));
            Modifier fillSize = ModifierCompanion.fillSize;
            // 112 covers onAction's slot, and 32 there means changed. The list builder is rebuilt
            // when either state or onAction changes.
            boolean zChanged = composerScope.changedInstance(state) | ((composerParam & 112) == 32);
            Object obj2 = composerScope.rememberedValue();
            if (zChanged || obj2 == empty) {
                obj2 = new PodcastSettingsBuilder(state, action, (byte) 2);
                composerScope.updateRememberedValue(obj2);
            }
            RequestSender.send(fillSize, null, contentPadding, false, arrangement, null, null, false, null, (Action) obj2, composerScope, 24966, 490);
        } else {
            composerScope.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerScope.endRestartGroup();
        if (endRestartGroup != null) {
            // action holds the remembered default only when the body ran with onAction defaulted.
            // After a skip it is the onAction argument as passed, and defaults goes along with it.
            endRestartGroup.updateScope((Function2) new SectionUpdate(state, action, i, defaults, (byte) 7));
        }
    }

    public static final String intervalLabel(IntervalOption intervalOption, Composer composerScope) {
        int key;
        int resId;
        // Each ordinal from 0 to 7 picks a string resource, from custom through every 15 minutes,
        // plus its own group key for the composer.
        switch (intervalOption.ordinal()) {
            case 0:
                key = 1356850438;
                resId = R.string.edit_item_schedule_interval_custom;
                break;
            case 1:
                key = 1356853957;
                resId = R.string.edit_item_schedule_interval_daily;
                break;
            case 2:
                key = 1356857678;
                resId = R.string.edit_item_schedule_interval_every_12_hours;
                break;
            case 3:
                key = 1356861645;
                resId = R.string.edit_item_schedule_interval_every_6_hours;
                break;
            case 4:
                key = 1356865581;
                resId = R.string.edit_item_schedule_interval_every_2_hours;
                break;
            case 5:
                key = 1356869450;
                resId = R.string.edit_item_schedule_interval_every_hour;
                break;
            case 6:
                key = 1356873392;
                resId = R.string.edit_item_schedule_interval_every_30_minutes;
                break;
            case 7:
                key = 1356877520;
                resId = R.string.edit_item_schedule_interval_every_15_minutes;
                break;
            default:
                // An ordinal outside 0 to 7 throws the value returned by
                // ObjectUtils.emitIndexedFlag.
                throw ObjectUtils.emitIndexedFlag(composerScope, 1356849314, false);
        }
        // The chosen key and resource id are passed to ObjectUtils.emitPairString, and its string
        // is returned.
        return ObjectUtils.emitPairString(composerScope, key, resId, composerScope, false);
    }
}
