/*
 * Composes a date-range filter. dateRangeFilter keeps a remembered flag for whether the picker is
 * shown and always passes it to dateRangePickerDialog, which draws nothing while the flag is
 * false. When visible is true, it also shows an alert dialog whose content gets the current range,
 * the apply callback and that flag. The picker dialog seeds a saveable range-picker state from the
 * range's ends, and its confirm content gets that state, both ends and a confirm lambda built from
 * the apply callback and the flag. readOnlyField draws an outlined field that reacts to taps, for
 * use as a trigger.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

// The date-range filter and picker dialog, out of the R8-merged ComposeHelpers.
public abstract class DateRangePickers extends ComposeHelpers {
    public static final void readOnlyField(String label, String value, Function0 onClick, Function0 onTrailing,
            Composer composer, int changed) {
        // The changed and dirty words use the Compose bit layout: each parameter has its own slot.
        // In a slot, 4, 32, 256 or 2048 means changed, and 2, 16, 128 or 1024 means unchanged.
        composer.startRestartGroup(1563228267);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onTrailing) ? 2048 : 1024);
        // The body is skipped only when the masked bits equal 1170, that is 2 + 16 + 128 + 1024,
        // one unchanged bit per slot. The onClick slot bit, 128, can only come from the caller's
        // changed word, because onClick is not checked here.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            boolean clickInvalid = composer.changedInstance(onClick);
            Object clickValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click wrapper is rebuilt whenever the onClick instance changes, so the field
            // never calls an outdated handler.
            if (clickInvalid || clickValue == empty) {
                clickValue = new ActionLambda(onClick, (byte) 18);
                composer.updateRememberedValue(clickValue);
            }
            Modifier clickable = UiUtils.clickable(fillWidth, false, null, null, (Function0) clickValue, 15);
            Object changeValue = composer.rememberedValue();
            // The value-change handler is remembered once, with no key, and is reused on every
            // recomposition.
            if (changeValue == empty) {
                changeValue = new NoOpLambda((byte) 0);
                composer.updateRememberedValue(changeValue);
            }
            // dirty >> 3 & 0xe moves the value slot into the first slot. For example, 32 (value
            // changed) becomes 4, because value is the field's first argument.
            TextFields.outlinedField(value, (Function1) changeValue, clickable, false, true, null,
                    ModifierHelpers.composableBlock(-814652527, new LabelLambda(label, (byte) 22), composer), null,
                    ModifierHelpers.composableBlock(826107348, new FieldLambda(value, onClick, onTrailing, label),
                            composer),
                    null, null, false, null, null, null, false, 0, 0, null, null, composer,
                    dirty >> 3 & 0xe | 0x30186030, 0, 8388008);
        } else {
            composer.skipToGroupEnd();
        }
        // When recomposition is needed, the restart lambda calls readOnlyField again with the same
        // four arguments and the original changed word.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new FieldLambda(label, value, onClick, onTrailing, changed, (byte) 2));
        }
    }

    public static final void dateRangeFilter(boolean visible, DateRange range, Function0 onClear, Function0 onDismiss,
            Function1 onApply, Composer composer, int changed, int defaults) {
        // Throws at once if onClear is null.
        onClear.getClass();
        composer.startRestartGroup(1362356423);
        int dirty = (changed & 6) == 0 ? (composer.changed(visible) ? 4 : 2) | changed : changed;
        int rangeFlag;
        DateRange actualRange;
        // Bit 2 of defaults means the caller left range out. Its slot is then marked unchanged
        // (16) until the default is filled in below.
        if ((defaults & 2) == 0) {
            actualRange = range;
            if (composer.changedInstance(range)) {
                rangeFlag = 32;
            } else {
                rangeFlag = 16;
            }
        } else {
            actualRange = range;
            rangeFlag = 16;
        }
        int dirtyAll = dirty | rangeFlag;
        // Bit 0x10 of defaults means onApply was left out; its slot gets 0x6000 (static), because
        // the remembered default never changes.
        int applyDefault = defaults & 0x10;
        Function1 actualApply;
        if (applyDefault != 0) {
            dirtyAll |= 0x6000;
            actualApply = onApply;
        } else if ((changed & 0x6000) == 0) {
            actualApply = onApply;
            dirtyAll |= composer.changedInstance(onApply) ? 16384 : 8192;
        } else {
            actualApply = onApply;
        }
        // 9362 is 0x2492, the unchanged bit of every checked slot; any changed slot runs the body.
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // During a recomposition whose defaults are still valid, the default expressions are
            // skipped and the values already resolved are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
            } else {
                if ((defaults & 2) != 0) {
                    // A default range has both ends unset. Its slot bits are cleared because the
                    // new object has not been compared with anything.
                    actualRange = new DateRange(15, false);
                    dirtyAll &= ~0x70;
                }
                if (applyDefault != 0) {
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new NoOpCallbackLambda((byte) 29);
                        composer.updateRememberedValue(noOp);
                    }
                    actualApply = (Function1) noOp;
                }
            }
            composer.endDefaults();
            Object pickerValue = composer.rememberedValue();
            if (pickerValue == empty) {
                // A plain remember, so the flag lasts across recompositions but starts at false
                // each time this call enters composition.
                pickerValue = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(pickerValue);
            }
            MutableState showPicker = (MutableState) pickerValue;
            boolean pickerVisible = (Boolean) showPicker.getValue();
            Long start = actualRange.start;
            Long end = actualRange.end;
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new DismissLambda(showPicker, (byte) 1);
                composer.updateRememberedValue(dismissValue);
            }
            Function0 dismissPicker = (Function0) dismissValue;
            // The result is 1 only when the apply slot reads changed (16384). The confirm lambda
            // is then rebuilt so it captures the new callback.
            int applyInvalid = (dirtyAll & 0xe000) == 16384 ? 1 : 0;
            Object confirmValue = composer.rememberedValue();
            if (applyInvalid != 0 || confirmValue == empty) {
                confirmValue = new ConfirmLambda(actualApply, showPicker, (byte) 1);
                composer.updateRememberedValue(confirmValue);
            }
            // Composed on every pass, but it returns early and draws nothing while pickerVisible
            // is false.
            dateRangePickerDialog(pickerVisible, start, end, dismissPicker, (Callback2) confirmValue, composer, 3072);
            if (visible) {
                // The two branches use distinct replace-group keys, so the slots of the alert
                // dialog are not mixed up with those of the empty branch.
                composer.startReplaceGroup(-1479892269);
                boolean dismissInvalid = composer.changedInstance(onDismiss);
                Object dismissDialog = composer.rememberedValue();
                if (dismissInvalid || dismissDialog == empty) {
                    dismissDialog = new ActionLambda(onDismiss, (byte) 19);
                    composer.updateRememberedValue(dismissDialog);
                }
                ComposeCommon.alertDialog((Function0) dismissDialog,
                        ModifierHelpers.composableBlock(2079614554, new IconLambda(onClear, (byte) 9), composer), null,
                        ModifierHelpers.composableBlock(731480984, new PairArgLambda(actualApply, onDismiss, (byte) 18),
                                composer),
                        DialogSingletons.titleContent,
                        ModifierHelpers.composableBlock(-1290719371,
                                new MultiArgLambda(actualRange, actualApply, showPicker, (byte) 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1476809381);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart captures actualRange and actualApply, the values after defaults were
            // resolved, together with the original changed and defaults words.
            restartScope.updateScope((Function2) new FilterRestart(visible, actualRange, onClear, onDismiss, actualApply, changed,
                    defaults));
        }
    }

    public static final void dateRangePickerDialog(boolean visible, Long startMillis, Long endMillis,
            Function0 onDismiss, Callback2 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-1020648562);
        int dirty;
        // Each slot is computed here only if the caller's word left it blank. For example, visible
        // adds 4 when changed and 2 when unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(startMillis) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(endMillis) ? 256 : 128;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        ScopeUpdateScope restartScope;
        DialogRestart restart;
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // A hidden dialog returns before any state is remembered. It still registers a restart
            // scope, so a later change to visible recomposes it.
            if (!visible) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new DialogRestart(visible, startMillis, endMillis, onDismiss, onConfirm, changed,
                            (byte) 0);
                    restartScope.updateScope((Function2) restart);
                    return;
                }
                return;
            }
            Long initialEnd;
            // The end is preselected only together with a start. A range with start null and end
            // 5000 preselects nothing.
            if (startMillis != null) {
                initialEnd = endMillis;
            } else {
                initialEnd = null;
            }
            Long initialDisplayed;
            // The first displayed date is the start if set, else the end, else null. In the
            // example above it comes from 5000.
            if (startMillis == null) {
                initialDisplayed = endMillis;
            } else {
                initialDisplayed = startMillis;
            }
            int shifted = dirty >> 3;
            PickerColors pickerDefaults = PickerDefaults.defaults;
            YearSpan yearRange = DateDefaults.yearRange;
            PickerMode mode = DateDefaults.displayMode;
            Locale locale = currentLocale(composer);
            Object[] inputs = new Object[0];
            // The list saver lets the picker state survive saved-state restoration; restoring uses
            // the default display mode and the current locale.
            StateSaver saver = Savers.listSaver(new Function2((byte) 26), new RestoreLambda(mode, locale, (byte) 1));
            boolean startChanged = ((shifted & 0xe ^ 6) <= 4 || !composer.changed(startMillis)) && (shifted & 6) != 4
                    ? false : true;
            // If any seed input changes, a new factory lambda is remembered. With an empty inputs
            // array, rememberSaveableWith uses the factory only when it has no state yet.
            boolean stateChanged = composer.changed(initialEnd) | startChanged | composer.changed(initialDisplayed)
                    | composer.changedInstance(yearRange) | composer.changed(0) | composer.changed(mode)
                    | composer.changedInstance(locale);
            Object factoryValue = composer.rememberedValue();
            if (stateChanged || factoryValue == Composer.Companion.getEmpty()) {
                PickerStateLambda factory = new PickerStateLambda(startMillis, initialEnd, initialDisplayed, yearRange,
                        mode, locale);
                composer.updateRememberedValue(factory);
                factoryValue = factory;
            }
            PickerStateBase pickerState = (RangePickerState) StateUtils.rememberSaveableWith(inputs, saver,
                    (Function0) factoryValue, composer, 0);
            // The display mode is set to the default on every composition, whatever the restored
            // state held.
            pickerState.modeState.setValue(mode);
            DatePickers.datePickerDialog(onDismiss,
                    ModifierHelpers.composableBlock(1375715616,
                            new ContentLambda(pickerState, startMillis, endMillis, onConfirm, (byte) 11), composer),
                    null, ModifierHelpers.composableBlock(1903109666, new IconLambda(onDismiss, (byte) 8), composer),
                    null, null, null,
                    ModifierHelpers.composableBlock(-142874057, new PickerLambda(pickerState, (byte) 8), composer),
                    composer, 100666422);
        } else {
            composer.skipToGroupEnd();
        }
        // A visible dialog, or a skipped one, registers its restart with tag 1; the hidden early
        // return registers its restart with tag 0.
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new DialogRestart(visible, startMillis, endMillis, onDismiss, onConfirm, changed, (byte) 1);
        restartScope.updateScope((Function2) restart);
    }
}
