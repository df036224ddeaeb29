/*
 * Draws a checkbox in three layers: toggle turns a boolean and an optional change callback into a
 * ToggleableState and a click action, toggleBox adds click handling, touch-target sizing and
 * padding, and toggleIndicator animates the check mark, the indeterminate center and the box and
 * border colors and draws them on a canvas. Each function opens a restart group and folds the
 * caller's changed bits into its own per-argument flags. It skips its body when no argument
 * reports a change, and afterwards registers itself to rerun with the same arguments. Flags are
 * handed down by shifting each argument's three-bit slot to the position the callee expects.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

// The checkbox composables' copy, out of the R8-merged ComposeHelpers.
public abstract class Checkboxes extends ComposeHelpers {
    /**
     * The defaults bits say which arguments were left out: 4 means modifier and 8 means enabled,
     * and the body then substitutes Modifier.Companion and true.
     */
    public static final void toggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            ToggleColors colors, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1406741137);
        int dirty;
        // Each argument owns a three-bit slot above bit 0. When the caller left a slot at zero,
        // the composer is asked, and the answer is stored as 4 (changed) or 2 (same) within the
        // slot. For example, checked uses bits 1–3 and onCheckedChange uses bits 4–6, where it
        // reads 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // The colors slot is marked same when the caller left it unknown. Both low bits of the
        // next slot are set, although toggle has no argument there; that slot is passed on to
        // toggleBox's last one.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0x30000;
        ToggleColors actualColors;
        // 0x12493 keeps bit 0 and the low bit of each of six slots. The result equals 0x12492 only
        // when every slot has that bit set (2 for same, 6 for the static values set above) and bit
        // 0 is clear. A slot reading 4 clears that bit, so the body runs.
        if (composer.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            composer.startDefaults();
            int flags;
            // With bit 0 set and the defaults still valid, the default block is skipped and the
            // colors given by the caller are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirtyAll & ~0xe000;
                actualColors = colors;
            } else {
                actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
                enabled = enabledDefault != 0 ? true : enabled;
                // Otherwise omitted arguments are filled in, and the colors are taken from
                // defaultToggleColors.
                actualColors = RuntimeHelpers.defaultToggleColors(composer);
                flags = dirtyAll & ~0xe000;
            }
            composer.endDefaults();
            // The stroke width is twice the density, floored to whole pixels: density 2.75 gives
            // 5.5 and then 5. Both strokes passed to toggleBox use this width.
            float strokeWidth = (float) Math.floor(
                    ((Density) composer.consume(CompositionLocals.density)).getDensity() * 2.0F);
            ToggleableState state = checked ? ToggleableState.On : ToggleableState.Off;
            Function0 onClick;
            if (onCheckedChange != null) {
                composer.startReplaceGroup(2066152950);
                // The click lambda captures checked, so it is rebuilt when checked's slot reads 4
                // or onCheckedChange's slot reads 32. For example, flipping checked from false to
                // true yields a new lambda carrying true, while an unchanged pair reuses the
                // remembered one.
                int invalid = ((flags & 0xe) == 4 ? 1 : 0) | ((flags & 0x70) == 32 ? 1 : 0);
                Object remembered = composer.rememberedValue();
                if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ToggleClickLambda(onCheckedChange, checked, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                onClick = (Function0) remembered;
                composer.endReplaceGroup();
            } else {
                // Without a callback, onClick stays null, so toggleBox adds no click handling; the
                // empty group still gives this branch its own key.
                composer.startReplaceGroup(2066218639);
                composer.endReplaceGroup();
                onClick = null;
            }
            // Shifting left by 6 moves toggle's modifier, enabled, colors and extra slot (bits
            // 7–18) onto toggleBox's slots at bits 13–24. The state and onClick slots stay zero,
            // so toggleBox compares those arguments itself.
            toggleBox(state, onClick, new StrokeStyle(strokeWidth, 0.0F, 2, 0, null, 26),
                    new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), actualModifier, enabled, actualColors, composer,
                    flags << 6 & 0x1ffe000);
        } else {
            composer.skipToGroupEnd();
            actualColors = colors;
        }
        // endRestartGroup returns a scope only when this call can be recomposed on its own. The
        // restart lambda reruns toggle with the resolved modifier and colors and the original
        // changed and defaults.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new ToggleRestart(checked, onCheckedChange, actualModifier, enabled, actualColors,
                    changed, defaults, (byte) 0));
        }
    }

    public static final void toggleIndicator(boolean enabled, ToggleableState state, Modifier modifier,
            ToggleColors colors, StrokeStyle checkStroke, StrokeStyle borderStroke, Composer composer, int changed) {
        composer.startRestartGroup(-891330208);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(checkStroke) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(borderStroke) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // dirty >> 3 & 0xe moves state's slot (bits 4–6) into the first slot, the one that
            // describes updateTransition's target argument.
            StateTransition transition = ComposeCommon.updateTransition(state, null, composer, dirty >> 3 & 0xe, 2);
            MutableHolder target = transition.targetHolder;
            StateHolder current = transition.currentHolder;
            AnimSpec spec = StateUtils.motionSpec(MotionSchemeKeyTokens.DefaultSpatial, composer);
            FloatConverter converter = RuntimeHelpers.floatConverter;
            ToggleableState currentState = (ToggleableState) current.read();
            composer.startReplaceGroup(-768316570);
            // Ordinals follow ToggleableState's order On, Off, Indeterminate. Check progress is
            // therefore 1 for On, 0 for Off and 1 for Indeterminate.
            int currentOrdinal = currentState.ordinal();
            float currentCheck;
            if (currentOrdinal != 0) {
                if (currentOrdinal == 1) {
                    currentCheck = 0.0F;
                } else {
                    if (currentOrdinal != 2) {
                        WhenErrors.noBranch();
                        return;
                    }
                    currentCheck = 1.0F;
                }
            } else {
                currentCheck = 1.0F;
            }
            composer.endReplaceGroup();
            Float initialCheck = currentCheck;
            ToggleableState targetState = (ToggleableState) target.getValue();
            composer.startReplaceGroup(-768316570);
            int targetOrdinal = targetState.ordinal();
            float targetCheck;
            if (targetOrdinal != 0) {
                if (targetOrdinal == 1) {
                    targetCheck = 0.0F;
                } else {
                    if (targetOrdinal != 2) {
                        WhenErrors.noBranch();
                        return;
                    }
                    targetCheck = 1.0F;
                }
            } else {
                targetCheck = 1.0F;
            }
            composer.endReplaceGroup();
            Float finalCheck = targetCheck;
            TransitionSegment segment = transition.segment();
            composer.startReplaceGroup(1780794470);
            Object initial = segment.initialState();
            ToggleableState off = ToggleableState.Off;
            // Moving from a state other than Off to Off uses SnapAnimation(100) in place of the
            // motion spec; every other move uses the spec. For example, On→Off snaps, while Off→On
            // and On→Indeterminate animate.
            AnimSpec checkSpec = initial == off || segment.targetState() != off ? spec : new SnapAnimation(100);
            composer.endReplaceGroup();
            TransitionValue checkProgress = ComposeCommon.createAnimation(transition, initialCheck, finalCheck,
                    checkSpec, converter, composer, 0);
            ToggleableState currentCenterState = (ToggleableState) current.read();
            composer.startReplaceGroup(1840054703);
            int currentCenterOrdinal = currentCenterState.ordinal();
            float currentCenter;
            // Center progress is 1 only for Indeterminate, and 0 for On and Off.
            if (currentCenterOrdinal != 0 && currentCenterOrdinal != 1) {
                if (currentCenterOrdinal != 2) {
                    WhenErrors.noBranch();
                    return;
                }
                currentCenter = 1.0F;
            } else {
                currentCenter = 0.0F;
            }
            composer.endReplaceGroup();
            Float initialCenter = currentCenter;
            ToggleableState targetCenterState = (ToggleableState) target.getValue();
            composer.startReplaceGroup(1840054703);
            int targetCenterOrdinal = targetCenterState.ordinal();
            float targetCenter = 0.0F;
            if (targetCenterOrdinal != 0 && targetCenterOrdinal != 1) {
                if (targetCenterOrdinal != 2) {
                    WhenErrors.noBranch();
                    return;
                }
                targetCenter = 1.0F;
            }
            composer.endReplaceGroup();
            Float finalCenter = targetCenter;
            TransitionSegment centerSegment = transition.segment();
            composer.startReplaceGroup(630790831);
            // The center animation uses instantSpec when leaving Off, SnapAnimation(100) when
            // moving to Off, and otherwise the motion spec. spec is overwritten only after the
            // check animation has taken it.
            if (centerSegment.initialState() == off) {
                spec = AnimationSpecs.instantSpec();
            } else if (centerSegment.targetState() == off) {
                spec = new SnapAnimation(100);
            }
            composer.endReplaceGroup();
            TransitionValue centerProgress = ComposeCommon.createAnimation(transition, initialCenter, finalCenter, spec,
                    converter, composer, 0);
            // The draw cache is remembered once for this call site and passed into each draw
            // lambda built below.
            Object cacheValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cacheValue == empty) {
                cacheValue = new CheckDrawCache();
                composer.updateRememberedValue(cacheValue);
            }
            CheckDrawCache cache = (CheckDrawCache) cacheValue;
            // getClass() throws NullPointerException at once if colors is null, before any color
            // is read.
            colors.getClass();
            State markColor = ColorAnimation.animateColor(state == off ? colors.markOffColor : colors.markOnColor,
                    ToggleColors.colorSpec(state, composer), composer);
            // When enabled, On and Indeterminate both use boxOnColor and Off uses boxOffColor.
            // When disabled, each of the three states has its own dedicated color.
            long boxColor;
            if (enabled) {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        boxColor = colors.boxOffColor;
                    } else {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        boxColor = colors.boxOnColor;
                    }
                } else {
                    boxColor = colors.boxOnColor;
                }
            } else {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        boxColor = colors.boxDisabledIndeterminateColor;
                    } else {
                        boxColor = colors.boxDisabledOffColor;
                    }
                } else {
                    boxColor = colors.boxDisabledOnColor;
                }
            }
            // Enabled colors animate with the state's colorSpec. Disabled colors are only wrapped
            // in a State through rememberUpdated, so they change without animation.
            State animatedBox;
            if (enabled) {
                composer.startReplaceGroup(496051715);
                animatedBox = ColorAnimation.animateColor(boxColor, ToggleColors.colorSpec(state, composer), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(496141925);
                animatedBox = StateFactory.rememberUpdated(new ColorValue(boxColor), composer);
                composer.endReplaceGroup();
            }
            long borderColor;
            if (enabled) {
                // The border color follows the same state-to-color mapping as the box color.
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        borderColor = colors.borderOffColor;
                    } else {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        borderColor = colors.borderOnColor;
                    }
                } else {
                    borderColor = colors.borderOnColor;
                }
            } else {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        borderColor = colors.borderDisabledIndeterminateColor;
                    } else {
                        borderColor = colors.borderDisabledOffColor;
                    }
                } else {
                    borderColor = colors.borderDisabledOnColor;
                }
            }
            State animatedBorder;
            if (enabled) {
                composer.startReplaceGroup(633231558);
                animatedBorder = ColorAnimation.animateColor(borderColor, ToggleColors.colorSpec(state, composer),
                        composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(633321768);
                animatedBorder = StateFactory.rememberUpdated(new ColorValue(borderColor), composer);
                composer.endReplaceGroup();
            }
            // The indicator is centered inside the given modifier and sized to 20.
            Modifier sized = SizeModifiers.size(SizeModifiers.wrapContentSize(modifier, LayoutConstants.center, 2),
                    20.0F);
            // The non-short-circuit | makes all seven comparisons run on every pass, so each one
            // updates its remembered slot. The draw lambda is rebuilt when any animated state,
            // color or stroke reports a change.
            boolean drawChanged = composer.changed(animatedBox) | composer.changed(animatedBorder)
                    | composer.changedInstance(borderStroke) | composer.changed(markColor)
                    | composer.changed(checkProgress) | composer.changed(centerProgress)
                    | composer.changedInstance(checkStroke);
            Object drawValue = composer.rememberedValue();
            if (drawChanged || drawValue == empty) {
                CheckboxDrawLambda draw = new CheckboxDrawLambda(animatedBox, animatedBorder, borderStroke, markColor,
                        checkProgress, centerProgress, checkStroke, cache);
                composer.updateRememberedValue(draw);
                drawValue = draw;
            }
            DrawingHelpers.canvas(sized, (Function1) drawValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The indicator's restart lambda reruns it with the same seven arguments and the original
        // changed bits.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new IndicatorRestart(enabled, state, modifier, colors, checkStroke, borderStroke,
                    changed));
        }
    }

    /**
     * Slots run in argument order: state in bits 1–3, then onClick, checkStroke, borderStroke,
     * modifier, enabled and colors, with an eighth slot at bits 22–24.
     */
    public static final void toggleBox(ToggleableState state, Function0 onClick, StrokeStyle checkStroke,
            StrokeStyle borderStroke, Modifier modifier, boolean enabled, ToggleColors colors, Composer composer,
            int changed) {
        composer.startRestartGroup(-406243761);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(checkStroke) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(borderStroke) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(colors) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            // The eighth slot is filled by comparing null, a value that stands for no argument of
            // this function.
            dirty |= composer.changed(null) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the low bit of all eight slots. The result equals 0x492492 only
        // when every slot reads same or static and bit 0 is clear.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Modifier touchModifier = Modifier.Companion;
            Modifier toggleModifier;
            // With a click action, the box becomes toggleable with a ripple whose radius is half
            // of ToggleTokens.stateLayerSize, and it gets the minimum touch target. Without one,
            // both modifiers stay Modifier.Companion and the box only draws.
            if (onClick != null) {
                toggleModifier = UiUtils.toggleable(state,
                        Ripples.ripple(ToggleTokens.stateLayerSize / 2.0F, 4, 0L, false), enabled, new RoleValue(1),
                        onClick);
            } else {
                toggleModifier = touchModifier;
            }
            if (onClick != null) {
                SizeLocal minimumSize = InteractionDefaults.minimumSize;
                touchModifier = TouchTargets.minimumTouch;
            }
            // The caller's modifier comes first, then the touch target, then the toggle handling,
            // and the padding of 2 is applied after all three.
            Modifier boxModifier = ModifierHelpers.paddingAll(modifier.then(touchModifier).then(toggleModifier),
                    2.0F);
            // The flags are remapped to toggleIndicator's slots. enabled moves from bits 16–18 to
            // 1–3, and state from 1–3 to 4–6. colors moves from 19–21 to 10–12, checkStroke from
            // 7–9 to 13–15, and borderStroke from 10–12 to 16–18. The modifier slot stays zero,
            // because boxModifier is a new value.
            int shifted = dirty << 6;
            toggleIndicator(enabled, state, boxModifier, colors, checkStroke, borderStroke, composer,
                    dirty >> 15 & 0xe | dirty << 3 & 0x70 | dirty >> 9 & 0x1c00 | 0xe000 & shifted
                            | shifted & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda reruns toggleBox with the same arguments and the caller's original
        // changed bits.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new ToggleBoxRestart(state, onClick, checkStroke, borderStroke, modifier,
                    enabled, colors, changed));
        }
    }
}
