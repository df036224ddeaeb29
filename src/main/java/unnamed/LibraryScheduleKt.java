/*
 * Builds the library-schedule section of a Compose edit screen: a heading, an enable switch and,
 * when enabled, a mode chooser followed by either interval fields or a raw cron text field with a
 * save button. scheduleSection reads the ScheduleConfig and the SCHEDULE validation errors from
 * LibraryEditState, and it hands every user edit to the single onAction callback, which
 * intervalFields also receives as onChange. nextRunInfo shows a description of the schedule and
 * the next time the cron expression matches, found by scanning forward from the current minute.
 * intervalLabel maps each IntervalType to its label. Callbacks are kept in remembered slots and
 * rebuilt only when onAction's change bits report a new instance or when no value has been stored
 * yet.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import dev.halim.shelfdroid.R;

import java.time.DayOfWeek;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

public abstract class LibraryScheduleKt {
   // Day index (0 = Sunday) paired with its label resource.
   public static final List dayNames = CommonHelpers.listOf(new ObjectPair[]{new ObjectPair(0, R.string.library_schedule_sunday), new ObjectPair(1, R.string.library_schedule_monday), new ObjectPair(2, R.string.library_schedule_tuesday), new ObjectPair(3, R.string.library_schedule_wednesday), new ObjectPair(4, R.string.library_schedule_thursday), new ObjectPair(5, R.string.library_schedule_friday), new ObjectPair(6, R.string.library_schedule_saturday)});

   /**
    * Draws the section inside one column that carries the content focus requester. Each parameter
    * has its own slot in $changed (masks 6, 0x30 and 0x180). When the caller leaves a slot at
    * zero, the argument is compared with its previous value, and the slot is set to its changed
    * value (4, 32 or 256) or its unchanged value (2, 16 or 128).
    */
   public static final void scheduleSection(LibraryEditState state, Action onAction, FocusRequester content, Composer $composer, int $changed) {
      $composer.startRestartGroup(-1472213035);
      int dirty;
      if (($changed & 6) == 0) {
         dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         dirty |= $composer.changedInstance(onAction) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         dirty |= $composer.changed(content) ? 256 : 128;
      }

      // 146 is 2|16|128, the unchanged value of all three slots. If every argument is reported
      // unchanged and bit 0 is clear, the body may be skipped and the previous output kept. Any
      // single changed argument forces it to run.
      if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         ScheduleConfig schedule = state.library.schedule;
         // A null result means no schedule errors. A non-null list supplies the error text and
         // also decides whether the error line and the next-run info are shown below.
         List cronError = (List) state.errors.map.get(ValidationField.SCHEDULE);
         String previewText;
         if (cronError == null) {
            // Each branch opens its own keyed group, even an empty one. Switching branches then
            // replaces that group's content instead of shifting the remembered values that follow
            // it.
            $composer.startReplaceGroup(1507812401);
            $composer.endReplaceGroup();
            previewText = null;
         } else {
            $composer.startReplaceGroup(1507812402);
            previewText = ComposeHelpers.joinMessages(cronError, $composer);
            $composer.endReplaceGroup();
         }

         Modifier fillWidth = SizeModifiers.fillWidth;
         // The column is full width with 16 horizontal and 0 vertical padding, and it holds the
         // content focus requester, so focusing that requester targets this section.
         Modifier modifier = ComposeScreens.withOptionalClick(ComposeHelpers.withFocus(ComposeHelpers.paddingSymmetric(fillWidth, 16.0F, 0.0F, 2), content), true, null);
         SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new IllegalState((byte) 5));
         Alignment.Horizontal start = NodeDefaults.start;
         MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, start, $composer, 6);
         // The key hash and the current composition locals are captured before the node starts,
         // because they are written into the node below.
         int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = CommonHelpers.materializeModifier($composer, modifier);
         // The layout node is created only while the composer is inserting; otherwise the existing
         // node is reused. Measure policy, locals, key hash and modifier are then written only
         // when they differ from the stored ones.
         $composer.startReusableNode();
         boolean inserting = $composer.getInserting();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         Function2 setPolicy = NodeDefaults.setMeasurePolicy;
         ShelfHelpers.updateIfChanged(setPolicy, $composer, columnPolicy);
         Function2 setLocals = NodeDefaults.setLocalMap;
         ShelfHelpers.updateIfChanged(setLocals, $composer, locals);
         Integer boxedHash = keyHash;
         Function2 setHash = NodeDefaults.setKeyHash;
         ShelfHelpers.updateIfChanged(setHash, $composer, boxedHash);
         ShelfHelpers.initRootNode($composer);
         Function2 setModifier = NodeDefaults.setModifier;
         ShelfHelpers.updateIfChanged(setModifier, $composer, materialized);
         TextViews.text(GeneralUtils.getStringRes(R.string.library_schedule_heading, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
         String enableLabel = GeneralUtils.getStringRes(R.string.library_schedule_enable, $composer);
         boolean enabled = schedule.enabled;
         ScheduleMode mode = schedule.mode;
         // The enable label string is reused as the switch's description.
         String enableDescription = GeneralUtils.getStringRes(R.string.library_schedule_enable, $composer);
         // actionBits is the onAction slot of dirty. Only the value 32 (onAction changed) forces a
         // rebuild of the callbacks that capture it. Any other value reuses the remembered
         // callback unless the slot is still empty.
         int actionBits = dirty & 0x70;
         boolean actionChanged = actionBits == 32;
         // Each rememberedValue/updateRememberedValue pair uses the next slot in a fixed order.
         // Adding, removing or reordering these calls changes which stored value each one
         // receives.
         Object toggleCallback = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The empty sentinel marks a slot that has never been written, either on the first
         // composition or in a newly entered group, so a callback must be created.
         if (actionChanged || toggleCallback == empty) {
            toggleCallback = new ActionForwarder(onAction, (byte) 17);
            $composer.updateRememberedValue(toggleCallback);
         }

         SettingsRows.switchRow(null, enableLabel, enabled, enableDescription, false, (Action) toggleCallback, $composer, 0, 17);
         Modifier emptyModifier = Modifier.Companion;
         // While the schedule is disabled, only an explanatory note follows the switch. The mode
         // chooser, the fields and the next-run info are all left out.
         if (!enabled) {
            $composer.startReplaceGroup(-992891432);
            String str = GeneralUtils.getStringRes(R.string.library_schedule_disabled_note, $composer);
            // The semantics object captures the note text, so it is rebuilt whenever that string
            // changes.
            boolean noteChanged = $composer.changed(str);
            Object noteSemantics = $composer.rememberedValue();
            if (noteChanged || noteSemantics == empty) {
               noteSemantics = new StringSemantics(str, (byte) 28);
               $composer.updateRememberedValue(noteSemantics);
            }

            TextViews.text(str, SemanticsHelpers.applySemantics(emptyModifier, false, (Action) noteSemantics), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262140);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(-992549099);
            String simpleLabel = GeneralUtils.getStringRes(R.string.library_schedule_mode_simple, $composer);
            String advancedLabel = GeneralUtils.getStringRes(R.string.library_schedule_mode_advanced, $composer);
            // The chooser's options in display order, Simple then Advanced. currentMode marks the
            // selected one.
            List modeOptions = CommonHelpers.listOf(new ScheduleMode[]{ScheduleMode.Simple, ScheduleMode.Advanced});
            ScheduleMode currentMode = schedule.mode;
            Object modeCallback = $composer.rememberedValue();
            if (actionBits == 32 || modeCallback == empty) {
               modeCallback = new ActionForwarder(onAction, (byte) 20);
               $composer.updateRememberedValue(modeCallback);
            }

            Action onModeSelected = (Action) modeCallback;
            // The labeler holds both strings, so it is rebuilt if either changes.
            // Non-short-circuit | makes sure both changed() calls run on every pass, so each one
            // records its value in its own slot.
            boolean labelsChanged = $composer.changed(simpleLabel) | $composer.changed(advancedLabel);
            Object modeLabeler = $composer.rememberedValue();
            if (labelsChanged || modeLabeler == empty) {
               modeLabeler = new LabelMapper(simpleLabel, advancedLabel, (byte) 5);
               $composer.updateRememberedValue(modeLabeler);
            }

            ValueFactory2.chooser(null, modeOptions, null, currentMode, onModeSelected, false, (Action) modeLabeler, $composer, 48, 37);
            // Ordinal 0 renders intervalFields, ordinal 1 renders the cron text field with its
            // save button, and any other ordinal throws.
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw ObjectUtils.emitIndexedFlag($composer, 2046208560, false);
               }

               $composer.startReplaceGroup(2046213946);
               // An inner column with 8 spacing and the bare Modifier holds the cron field and the
               // save button. It is emitted as a separate child node of the section column.
               MeasurePolicy advancedPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new IllegalState((byte) 5)), start, $composer, 6);
               int advancedHash = Long.hashCode($composer.getCompositeKeyHashCode());
               CompositionLocalMap advancedLocals = $composer.getCurrentCompositionLocalMap();
               Modifier advancedModifier = CommonHelpers.materializeModifier($composer, emptyModifier);
               $composer.startReusableNode();
               if ($composer.getInserting()) {
                  $composer.createNode(factory);
               } else {
                  $composer.useNode();
               }

               ShelfHelpers.updateIfChanged(setPolicy, $composer, advancedPolicy);
               ShelfHelpers.updateIfChanged(setLocals, $composer, advancedLocals);
               ObjectUtils.emitTwice(advancedHash, $composer, setHash, $composer);
               ShelfHelpers.updateIfChanged(setModifier, $composer, advancedModifier);
               // customCron is the raw text shown in the field. hasError puts the field into its
               // error state whenever SCHEDULE errors exist.
               String previewModifier = schedule.customCron;
               boolean hasError = cronError != null;
               KeyboardConfig cmd = new KeyboardConfig(1, 0, 123);
               Object cronCallback = $composer.rememberedValue();
               if (actionBits == 32 || cronCallback == empty) {
                  cronCallback = new ActionForwarder(onAction, (byte) 21);
                  $composer.updateRememberedValue(cronCallback);
               }

               // The supporting-text content is remembered under a fixed key. It receives the
               // state, the joined error text and the raw error list.
               TextFields.outlinedField(previewModifier, (Action) cronCallback, fillWidth, false, false, null, UiHelpers.tokenFocus, UiHelpers.tokenHover, null, null, ComposeHelpers.rememberLambda(1981202045, new ErrorSupportText(state, previewText, cronError, (byte) 26), $composer), hasError, null, cmd, null, false, 0, 0, null, null, $composer, 14156160, 196992, 8343352);
               // The save button is disabled while the state reports busy.
               boolean canSave = !state.isBusy();
               Object saveCallback = $composer.rememberedValue();
               if (actionBits == 32 || saveCallback == empty) {
                  // ScheduleCheckEmitter wraps onAction, so it follows the same rebuild rule as
                  // the other callbacks.
                  saveCallback = new ScheduleCheckEmitter(onAction);
                  $composer.updateRememberedValue(saveCallback);
               }

               Buttons.primaryButton((ComposerRef) saveCallback, fillWidth, canSave, null, null, null, null, null, ComposeHelpers.rememberLambda(823468244, new StateContent(state, (byte) 2), $composer), $composer, 805306416, 504);
               // Closes the inner column node opened for the cron editor.
               $composer.endNode();
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(2046208243);
               // dirty & 0x70 lines up with intervalFields' onChange slot (mask 0x30). That
               // function therefore already knows whether onAction changed, and because its
               // schedule slot is zero, it compares schedule itself.
               intervalFields(schedule, onAction, $composer, actionBits);
               $composer.endReplaceGroup();
            }

            // In Simple mode the joined validation message is shown as a separate line below the
            // fields. In Advanced mode it is passed to the cron field instead.
            if (mode == ScheduleMode.Simple && cronError != null) {
               $composer.startReplaceGroup(-989568232);
               // previewText was set from joinMessages because cronError is non-null here. The ""
               // fallback only covers a null result from that call.
               String shownError = previewText == null ? "" : previewText;
               boolean errorChanged = $composer.changed(previewText);
               Object errorSemantics = $composer.rememberedValue();
               if (errorChanged || errorSemantics == empty) {
                  errorSemantics = new StringSemantics(previewText, (byte) 29);
                  $composer.updateRememberedValue(errorSemantics);
               }

               TextViews.text(shownError, SemanticsHelpers.applySemantics(emptyModifier, false, (Action) errorSemantics), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262140);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(-989403901);
               $composer.endReplaceGroup();
            }

            // Next-run info appears only when there are no schedule errors, and only in Simple
            // mode or when state.settings is a ScheduleStatus.
            if (cronError == null && (mode == ScheduleMode.Simple || state.settings instanceof ScheduleStatus)) {
               $composer.startReplaceGroup(-989201161);
               // cronName() is the expression nextRunInfo searches. The description below is built
               // separately from the same config.
               String cronText = schedule.cronName();
               String description;
               if (enabled) {
                  if (mode == ScheduleMode.Simple) {
                     SimpleSchedule simpleSchedule = schedule.simpleConfig;
                     Set days = simpleSchedule.weekdays;
                     // If buildExpression returns null, description stays null, and nextRunInfo
                     // shows its generic valid-schedule text instead.
                     String time = simpleSchedule.buildExpression();
                     if (time != null) {
                        // The ordinals follow intervalLabel's order. 0 (custom) lists the chosen
                        // weekdays, 1 (daily) shows a time, and 2-7 are fixed frequencies that
                        // need no time.
                        switch (simpleSchedule.intervalType.ordinal()) {
                           case 0:
                              // Only the sizes of days and ALL_DAYS are compared. A set as large
                              // as ALL_DAYS reads "Run every day at …", while a set of three days
                              // is sorted, named through DayNameLambda and joined with ", ".
                              description = "Run every " + (days.size() == CronUtils.ALL_DAYS.size() ? "day"
                                      : IterableHelpers.joinToString(IterableHelpers.sorted((Iterable) days), ", ", null, null, new DayNameLambda((byte) 28), 30))
                                      + " at " + CronUtils.formatTime(time);
                              break;
                           case 1:
                              description = "Run every day at ".concat(CronUtils.formatTime(time));
                              break;
                           case 2:
                              description = "Run every 12 hours";
                              break;
                           case 3:
                              description = "Run every 6 hours";
                              break;
                           case 4:
                              description = "Run every 2 hours";
                              break;
                           case 5:
                              description = "Run every hour";
                              break;
                           case 6:
                              description = "Run every 30 minutes";
                              break;
                           case 7:
                              description = "Run every 15 minutes";
                              break;
                           default:
                              Checks.noWhenBranchMatched();
                              return;
                        }
                     } else {
                        description = null;
                     }
                  } else {
                     // In Advanced mode the description is "Cron: " followed by the expression, or
                     // null if there is no expression.
                     String expression = schedule.cronName();
                     if (expression != null) {
                        description = "Cron: ".concat(expression);
                     } else {
                        description = null;
                     }
                  }
               } else {
                  description = null;
               }

               // The expression and the description go to nextRunInfo, which decides on its own
               // whether anything is drawn.
               nextRunInfo(cronText, description, $composer, 0);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(-989128125);
               $composer.endReplaceGroup();
            }

            $composer.endReplaceGroup();
         }

         // Closes the section column node opened before the heading.
         $composer.endNode();
      } else {
         // Skipping leaves this group's emitted UI and remembered slots exactly as they were.
         $composer.skipToGroupEnd();
      }

      // The restart scope lets the runtime recompose just this section later with the same
      // arguments. endRestartGroup returns null when nothing in the group can trigger a restart.
      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope((Function2) new SectionRestarter(state, onAction, content, $changed, (byte) 1));
      }

   }

   /**
    * Draws the interval editor: an expandable interval menu, weekday chips for the custom
    * interval, and hour/minute fields for the custom and daily intervals. Edits go to onChange.
    * The expanded flag and the two focus requesters are local and survive recomposition through
    * remembered slots.
    */
   public static final void intervalFields(ScheduleConfig schedule, Action onChange, Composer $composer, int $changed) {
      $composer.startRestartGroup(1184533372);
      int dirtyBase;
      if (($changed & 6) == 0) {
         dirtyBase = $changed | ($composer.changedInstance(schedule) ? 4 : 2);
      } else {
         dirtyBase = $changed;
      }

      // The onChange slot is compared only when the caller left it at zero. scheduleSection fills
      // it from its own onAction bits.
      int $dirty = ($changed & 0x30) == 0 ? dirtyBase | ($composer.changedInstance(onChange) ? 32 : 16) : dirtyBase;
      // 18 is 2|16, meaning both arguments are unchanged. Only then, with bit 0 clear, may the
      // body be skipped.
      if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
         Object hourSlot = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The focus requesters are read from remembered slots, so the hour field's done action
         // keeps targeting the same minute requester across compositions.
         FocusRequester hourFocus = (FocusRequester) (hourSlot == empty ? ObjectUtils.createSlot($composer) : hourSlot);
         Object minuteSlot = $composer.rememberedValue();
         FocusRequester minuteFocus = (FocusRequester) (minuteSlot == empty ? ObjectUtils.createSlot($composer) : minuteSlot);
         Object expandedSlot = $composer.rememberedValue();
         if (expandedSlot == empty) {
            // Menu expansion starts collapsed. It is local UI state, not part of the schedule.
            expandedSlot = StateFactory.mutableOf(Boolean.FALSE);
            $composer.updateRememberedValue(expandedSlot);
         }

         MutableState expanded = (MutableState) expandedSlot;
         boolean isExpanded = (Boolean) expanded.getValue();
         Object toggle = $composer.rememberedValue();
         if (toggle == empty) {
            // Remembered only once, since it captures nothing but the expanded state object, which
            // lives in its own remembered slot.
            toggle = new ToggleLambda(expanded, (byte) 29);
            $composer.updateRememberedValue(toggle);
         }

         // The menu content receives schedule, expanded and onChange, so a selection can both
         // report the new interval and collapse the menu.
         CallEngine.expandableBox(isExpanded, (Action) toggle, null, ComposeHelpers.rememberLambda(1069914642, new IntervalMenuContent(schedule, expanded, onChange, (byte) 0), $composer), $composer, 3120, 4);
         SimpleSchedule config = schedule.simpleConfig;
         IntervalType type = config.intervalType;
         IntervalType custom = IntervalType.Custom;
         // Weekday chips appear only for the custom interval. Every other interval gets an empty
         // keyed group.
         if (type == custom) {
            $composer.startReplaceGroup(983664253);
            TextViews.text(GeneralUtils.getStringRes(R.string.library_schedule_weekdays, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
            FlowLayouts.flowRow(null, new SpacedArrangement(8.0F, true, new IllegalState((byte) 5)), null, null, 0, 0, ComposeHelpers.rememberLambda(1402714620, new WeekdayChipsLambda(schedule, onChange, (byte) 12), $composer), $composer, 1572912, 61);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(984226438);
            $composer.endReplaceGroup();
         }

         IntervalType currentType = config.intervalType;
         // The time fields appear for the custom and daily intervals only. The fixed-frequency
         // intervals have no time of day.
         if (currentType != custom && currentType != IntervalType.Daily) {
            $composer.startReplaceGroup(985479334);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(984412624);
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new IllegalState((byte) 5)), NodeDefaults.centerVertically, $composer, 6);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonHelpers.materializeModifier($composer, Modifier.Companion);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
               $composer.useNode();
            }

            ShelfHelpers.updateIfChanged(NodeDefaults.setMeasurePolicy, $composer, rowPolicy);
            ShelfHelpers.updateIfChanged(NodeDefaults.setLocalMap, $composer, locals);
            Integer boxedHash = keyHash;
            ShelfHelpers.updateIfChanged(NodeDefaults.setKeyHash, $composer, boxedHash);
            ShelfHelpers.initRootNode($composer);
            ShelfHelpers.updateIfChanged(NodeDefaults.setModifier, $composer, materialized);
            String hour = config.hour;
            KeyboardConfig hourKeyboard = new KeyboardConfig(3, 6, 115);
            // Moves focus to the minute field when the hour input is done.
            Object focusNext = $composer.rememberedValue();
            // Remembered once, because it captures only minuteFocus, which is itself kept in a
            // remembered slot.
            if (focusNext == empty) {
               focusNext = new FocusNextLambda(minuteFocus, (byte) 5);
               $composer.updateRememberedValue(focusNext);
            }

            Action onHourDone = (Action) focusNext;
            KeyboardActions hourActions = new KeyboardActions(null, null, (Function1) onHourDone, null, null, null);
            // The weight is the constant 1.0, so this check and the clamp below never change it.
            // Both fields use weight 1 and split the row width evenly.
            if (!(1.0F > 0.0)) {
               InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }

            Modifier hourModifier = ComposeHelpers.withFocus(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), hourFocus);
            IntSpan hourRange = new IntSpan(0, 23, 1);
            Integer hourValue = StringParsing.toIntOrNull(config.hour);
            // The hour is flagged when it doesn't parse as an integer or falls outside 0..23. For
            // example, "7" is accepted while "24" and "" are flagged. This only highlights the
            // field.
            boolean hourInvalid = !(hourValue != null && hourRange.includes(hourValue));
            // Only 32 in the onChange slot forces the hour and minute callbacks to be rebuilt.
            int actionBits = $dirty & 0x70;
            Object hourCallback = $composer.rememberedValue();
            if (actionBits == 32 || hourCallback == empty) {
               hourCallback = new ActionForwarder(onChange, (byte) 18);
               $composer.updateRememberedValue(hourCallback);
            }

            TextFields.outlinedField(hour, (Action) hourCallback, hourModifier, false, false, null, UiHelpers.hourLabel, null, null, null, null, hourInvalid, null, hourKeyboard, hourActions, false, 0, 0, null, null, $composer, 1572864, 196608, 8282040);
            String minute = config.minute;
            KeyboardConfig minuteKeyboard = new KeyboardConfig(3, 0, 123);
            if (!(1.0F > 0.0)) {
               InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }

            Modifier minuteModifier = ComposeHelpers.withFocus(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), minuteFocus);
            IntSpan minuteRange = new IntSpan(0, 59, 1);
            Integer minuteValue = StringParsing.toIntOrNull(config.minute);
            // The minute must parse and fall within 0..59. For example, "59" passes and "60" is
            // flagged.
            boolean minuteInvalid = !(minuteValue != null && minuteRange.includes(minuteValue));
            Object minuteCallback = $composer.rememberedValue();
            if (actionBits == 32 || minuteCallback == empty) {
               minuteCallback = new ActionForwarder(onChange, (byte) 19);
               $composer.updateRememberedValue(minuteCallback);
            }

            // The minute field has no keyboard actions of its own. It receives focus from the hour
            // field's done action.
            TextFields.outlinedField(minute, (Action) minuteCallback, minuteModifier, false, false, null, UiHelpers.minuteLabel, null, null, null, null, minuteInvalid, null, minuteKeyboard, null, false, 0, 0, null, null, $composer, 1572864, 196608, 8347576);
            $composer.endNode();
            $composer.endReplaceGroup();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         // Registers a restart with the same schedule, onChange and $changed, so this editor can
         // recompose on its own.
         restartScope.updateScope((Function2) new IntervalRestarter((byte) 16, $changed, schedule, onChange));
      }
   }

   /**
    * Shows a description of the schedule (or a generic valid text when info is null) and, if one
    * is found, the next time the five-field cron expression nextRun matches. Nothing is drawn when
    * nextRun is null or blank.
    */
   public static final void nextRunInfo(String nextRun, String info, Composer $composer, int $changed) {
      String shownInfo = info;
      $composer.startRestartGroup(838678328);
      // Both slots are always compared here, whatever the caller passed in $changed.
      int dirty = $changed | ($composer.changed(nextRun) ? 4 : 2) | ($composer.changed(info) ? 32 : 16);
      ScopeUpdateScope restartScope;
      if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         // A null or blank expression closes the restart group and returns before any node is
         // emitted. The restart scope is still registered on this path so a later change can show
         // the info.
         if (nextRun == null || StringChecks.isBlank(nextRun)) {
            restartScope = $composer.endRestartGroup();
            if (restartScope != null) {
               restartScope.updateScope((Function2) new CronInfoRestarter((byte) 3, $changed, nextRun, info));
            }
            return;
         }

         // Slot value 4 means nextRun changed. The next run is recomputed only then or on the
         // first composition, so it is not refreshed as time passes while the expression stays the
         // same.
         boolean cronChanged = (dirty & 0xe) == 4;
         Object nextRunValue = $composer.rememberedValue();
         if (cronChanged || nextRunValue == Composer.Companion.getEmpty()) {
            Set allDays = CronUtils.ALL_DAYS;
            ZonedDateTime now = ZonedDateTime.now();
            String trimmed = StringChecks.trim(nextRun).toString();
            List fields = CronUtils.WHITESPACE.split(trimmed, 0);
            String formatted;
            // Scans minute by minute over the next 366 days for the first time matching all five cron fields.
            search: {
               // Any count other than exactly five fields leaves formatted as "", which hides the
               // next-run line.
               if (fields.size() == 5) {
                  // The search starts at the next whole minute. For example, 10:15:40 truncates to
                  // 10:15 and the first candidate is 10:16. The window is 366 days, at most 366 ×
                  // 1440 = 527,040 candidates.
                  ZonedDateTime candidate = now.truncatedTo(ChronoUnit.MINUTES).plusMinutes(1L);
                  ZonedDateTime limit = candidate.plusDays(366L);
                  for (; candidate.isBefore(limit); candidate = candidate.plusMinutes(1L)) {
                     String minuteField = (String) fields.get(0);
                     boolean minuteMatch = CronUtils.matchesField(candidate.getMinute(), 0, 59, minuteField);
                     String hourField = (String) fields.get(1);
                     boolean hourMatch = CronUtils.matchesField(candidate.getHour(), 0, 23, hourField);
                     String dayField = (String) fields.get(2);
                     boolean dayMatch = CronUtils.matchesField(candidate.getDayOfMonth(), 1, 31, dayField);
                     String monthField = (String) fields.get(3);
                     boolean monthMatch = CronUtils.matchesField(candidate.getMonthValue(), 1, 12, monthField);
                     DayOfWeek dayOfWeek = candidate.getDayOfWeek();
                     // getValue() runs from 1 (Monday) to 7 (Sunday), and % 7 maps Sunday to 0 to
                     // fit the 0..6 range.
                     boolean weekdayMatch = CronUtils.matchesField(dayOfWeek.getValue() % 7, 0, 6, (String) fields.get(4));
                     boolean anyDayOfMonth = Objects2.areEqual(fields.get(2), "*");
                     boolean anyWeekday = Objects2.areEqual(fields.get(4), "*");
                     // Day-of-month and day-of-week are OR-ed when both are restricted, AND-ed otherwise.
                     if (minuteMatch && hourMatch && monthMatch && (!anyDayOfMonth && !anyWeekday ? dayMatch || weekdayMatch : dayMatch && weekdayMatch)) {
                        // The first matching minute is formatted and ends the scan.
                        formatted = candidate.format(CronUtils.FORMATTER);
                        break search;
                     }
                  }
               }

               // Reached when the field count is wrong or when no minute in the window matches.
               formatted = "";
            }

            nextRunValue = formatted;
            // The formatted result, possibly "", is stored so recompositions with the same
            // expression reuse it.
            $composer.updateRememberedValue(nextRunValue);
         }

         String nextRunText = (String) nextRunValue;
         Modifier fillWidth = SizeModifiers.fillWidth;
         MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new IllegalState((byte) 5)), NodeDefaults.start, $composer, 6);
         int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = CommonHelpers.materializeModifier($composer, fillWidth);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            $composer.useNode();
         }

         ShelfHelpers.updateIfChanged(NodeDefaults.setMeasurePolicy, $composer, columnPolicy);
         ShelfHelpers.updateIfChanged(NodeDefaults.setLocalMap, $composer, locals);
         Integer boxedHash = keyHash;
         ShelfHelpers.updateIfChanged(NodeDefaults.setKeyHash, $composer, boxedHash);
         ShelfHelpers.initRootNode($composer);
         ShelfHelpers.updateIfChanged(NodeDefaults.setModifier, $composer, materialized);
         // A null info is replaced by the generic valid-schedule string. A non-null info is shown
         // as given.
         if (info == null) {
            shownInfo = ObjectUtils.emitPairString($composer, -313470115, R.string.library_schedule_valid, $composer, false);
         } else {
            $composer.startReplaceGroup(-313470456);
            $composer.endReplaceGroup();
         }

         TextViews.text(shownInfo, fillWidth, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 48, 0, 262140);
         // A blank result hides the next-run line. Otherwise the time is inserted into the
         // next-run string and drawn in the theme's accent colour.
         if (!StringChecks.isBlank(nextRunText)) {
            $composer.startReplaceGroup(-1127508244);
            TextViews.text(GeneralUtils.getFormattedString(R.string.library_schedule_next_run, new Object[]{nextRunText}, $composer), fillWidth, ((ColorPalette) $composer.consume(ThemeLocals.colors)).accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 48, 0, 262136);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(-1127316044);
            $composer.endReplaceGroup();
         }

         $composer.endNode();
      } else {
         $composer.skipToGroupEnd();
      }

      restartScope = $composer.endRestartGroup();
      if (restartScope == null) {
         return;
      }

      restartScope.updateScope((Function2) new CronInfoRestarter((byte) 4, $changed, nextRun, info));
   }

   /**
    * Maps IntervalType ordinals 0-7 to label resources, each under its own group key. This is the
    * same ordinal order that scheduleSection's description switch uses. Any other ordinal throws.
    */
   public static final String intervalLabel(IntervalType $this$intervalLabel, Composer $composer) {
      int groupKey;
      int labelRes;
      switch ($this$intervalLabel.ordinal()) {
         case 0:
            groupKey = 1639935418;
            labelRes = R.string.library_schedule_interval_custom;
            break;
         case 1:
            groupKey = 1639938617;
            labelRes = R.string.library_schedule_interval_daily;
            break;
         case 2:
            groupKey = 1639942210;
            labelRes = R.string.library_schedule_interval_every_12_hours;
            break;
         case 3:
            groupKey = 1639946081;
            labelRes = R.string.library_schedule_interval_every_6_hours;
            break;
         case 4:
            groupKey = 1639949921;
            labelRes = R.string.library_schedule_interval_every_2_hours;
            break;
         case 5:
            groupKey = 1639953694;
            labelRes = R.string.library_schedule_interval_every_hour;
            break;
         case 6:
            groupKey = 1639957540;
            labelRes = R.string.library_schedule_interval_every_30_minutes;
            break;
         case 7:
            groupKey = 1639961572;
            labelRes = R.string.library_schedule_interval_every_15_minutes;
            break;
         default:
            throw ObjectUtils.emitIndexedFlag($composer, 1639934482, false);
      }

      return ObjectUtils.emitPairString($composer, groupKey, labelRes, $composer, false);
   }
}
