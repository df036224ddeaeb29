/*
 * Composable that lays out a Checkbox and its label Text in a vertically centered Row node, and
 * can make the whole row toggleable. It follows Compose's restart-group protocol. Change bits for
 * each parameter are gathered into dirty, and defaults are resolved between startDefaults and
 * endDefaults. The layout node then gets its policy, locals, key hash and modifier. Finally a
 * restart lambda holding the resolved arguments is registered.
 */
package unnamed;

import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A checkbox with its label in a row, moved out unchanged of the R8-merged ComposeUiHelpers (left out); the row policy
 * typed as Compose's MeasurePolicy. The RSS feed sheet's checkbox (CheckboxRows.checkboxRow) shows it.
 */
public final class CheckboxRowPieces {
    private CheckboxRowPieces() {
    }

    public static final void CheckboxRow(boolean checked, String label, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, boolean wholeRowClickable, Composer composer, int changed, int defaults) {
        // label and onCheckedChange must be non-null, because getClass throws NullPointerException
        // otherwise.
        label.getClass();
        onCheckedChange.getClass();
        composer.startRestartGroup(1665097370);
        int dirty;
        // Each parameter owns a 3-bit slot starting at bit 1: checked 1-3, label 4-6,
        // onCheckedChange 7-9, modifier 10-12, enabled 13-15, textStyle 16-18, wholeRowClickable
        // 19-21. A changed value sets the slot's high bit (4, 32, …) and an unchanged one sets the
        // low bit.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // In defaults, 0x10 marks enabled as omitted, 0x20 textStyle and 0x40 wholeRowClickable.
        // Omitted slots are marked without any comparison.
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        TextStyle style;
        if ((0x30000 & changed) == 0) {
            int styleBits;
            if ((defaults & 0x20) == 0) {
                style = textStyle;
                if (composer.changed(textStyle)) {
                    styleBits = 131072;
                } else {
                    styleBits = 65536;
                }
            } else {
                style = textStyle;
                styleBits = 65536;
            }
            dirty |= styleBits;
        } else {
            style = textStyle;
        }
        int rowClickableDefault = defaults & 0x40;
        if (rowClickableDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(wholeRowClickable) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 and the low bit of seven slots; 599186 is all seven reported
        // unchanged.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            composer.startDefaults();
            // When restarting with defaults already resolved, the previous default values are kept
            // instead of being re-resolved.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x20) != 0) {
                    // An omitted style comes from the composition's Typography bodyLarge, and its
                    // slot is cleared because that value was never compared.
                    style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getBodyLarge();
                    dirty &= ~0x70000;
                }
                if (rowClickableDefault != 0) {
                    wholeRowClickable = false;
                }
            }
            composer.endDefaults();
            // In whole-row mode the row is toggleable and the Checkbox gets a null callback, so a
            // tap is handled once. The 12 of padding is added only in that mode.
            Modifier rowModifier = wholeRowClickable ? CommonUtils.toggleable(modifier, checked, enabled, new Role(1), onCheckedChange, 8) : modifier;
            Alignment.Vertical centerVertically = UiConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(ProfileVersions.ARRANGEMENT_START, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonUtils.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // A layout node is created only while inserting; later passes reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updaters.set(UiConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(UiConstants.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            Updaters.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, hashValue);
            Updaters.reconcileNode(composer);
            Updaters.set(UiConstants.SET_MODIFIER, composer, materialized);
            Modifier companion = Modifier.Companion;
            Modifier checkboxModifier = wholeRowClickable ? ComposeDsl.padding(companion, 12.0F) : companion;
            // shifted realigns slots for the child calls. dirty & 0xe forwards checked, shifted &
            // 0x1c00 moves enabled from bits 13-15 to 10-12, and shifted & 0xe moves label from
            // 4-6 to 1-3.
            int shifted = dirty >> 3;
            CheckboxKt.Checkbox(checked, wholeRowClickable ? null : onCheckedChange, checkboxModifier, enabled, null, null, composer,
                    dirty & 0xe | shifted & 0x1c00, 48);
            // dirty << 6 & 0x1c00000 moves the style slot from bits 16-18 to bits 22-24 of Text's
            // second flags word.
            Texts.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, shifted & 0xe, dirty << 6 & 0x1c00000, 131070);
            composer.endNode();
        } else {
            // With nothing changed and nothing defaulted, the whole group is skipped and the
            // earlier output is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the arguments as resolved here but the original changed and
            // defaults, so recomposition replays the call with the same flags.
            scope.updateScope((Function2) new hi0(checked, label, onCheckedChange, modifier, enabled, style, wholeRowClickable, changed, defaults));
        }
    }
}
