/*
 * A three-argument composable callback with two behaviours, chosen by which constructor built it.
 * Kind 0 draws the stored content, a small spacer, and a dropdown arrow whose description and
 * rotation follow selected. Kind 1 draws DatePickerSwitch.Switch from the stored switch state.
 * target is typed Object and holds a ComposableLambda for kind 0 or a DatePickerSwitchState for
 * kind 1. invoke casts it according to kind, so the two must match.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DatePickerSwitchLambda implements ComposableAction {
    /**
     * Set only by the constructor overload: 0 when given a ComposableLambda, 1 when given a
     * DatePickerSwitchState.
     */
    public final byte kind;
    public final Object target;
    public final boolean selected;

    public DatePickerSwitchLambda(ComposableLambda target, boolean selected) {
        this.kind = 0;
        this.target = target;
        this.selected = selected;
    }

    public DatePickerSwitchLambda(DatePickerSwitchState target, boolean selected) {
        this.kind = 1;
        this.selected = selected;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) second;
                int changed = ((Number) third).intValue();
                // The first argument is false only when changed has bit 0x10 set and bit 0x01
                // clear: changed = 16 gives false and 17 gives true. In the false case the
                // composer may skip the group and jump to its end.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ((ComposableLambda) target).invoke(composer, 0);
                    SpacerKt.Spacer(ModifierSizes.width(Modifier.Companion, Dimensions.SMALL_SPACING), composer, 0);
                    IconVector icon = ComposeResources.dropDownIcon();
                    boolean selected = this.selected;
                    String description;
                    if (selected) {
                        // Each branch gets its own replace-group key, so switching between the day
                        // and year descriptions swaps groups instead of mixing their slots.
                        composer.startReplaceGroup(1509384391);
                        description = ComposeResources.stringResource(R.string.m3c_date_picker_switch_to_day_selection, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1509478662);
                        description = ComposeResources.stringResource(R.string.m3c_date_picker_switch_to_year_selection, composer);
                        composer.endReplaceGroup();
                    }
                    // The arrow is turned upside down while the year list is shown.
                    IconComposables.icon(icon, description, Rotations.rotate(selected ? 180.0F : 0.0F), 0L, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                // In this branch, first is the dialog scope passed through to Switch.
                DatePickerDialogScope scope = (DatePickerDialogScope) first;
                Composer composer = (Composer) second;
                int changed = ((Number) third).intValue();
                DatePickerSwitch switchComposable = DatePickerSwitch.INSTANCE;
                DatePickerSwitchState switchState = (DatePickerSwitchState) target;
                // Only bits 1–3 of changed are forwarded, ORed with a fixed mask, and null or zero
                // fills the other parameters.
                switchComposable.Switch(scope, null, this.selected, switchState, null, null, 0.0F, 0.0F, composer, changed & 0xe | 0x6000000, 242);
                return Unit.INSTANCE;
            }
        }
    }
}
