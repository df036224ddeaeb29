/*
 * Renders one fixed piece of Compose UI chosen by the kind byte given at construction. Every
 * handled case follows the same pattern: cast arg2 to the Composer and changedFlagsObj to an int,
 * ask the composer whether the body must run, then either emit one element or call skipToGroupEnd.
 * The element comes from TextDefaults.text, SectionTexts.header or label, Spacers.spacer or
 * Dividers.divider. Visible text is looked up from string resources through the composer, and each
 * path returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * One composable body per kind. Kinds 0 to 9 and 11 draw a single text, header, label, spacer or
 * divider (kind 10, a library slot, is MenuContentLambda).
 */
public final class ComposeContentLambda implements ComposableAction {
    /**
     * Selects the case in invoke and never changes after construction, so one instance always
     * draws the same element.
     */
    public final byte kind;

    public ComposeContentLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * arg2 is the composer and changedFlagsObj holds the change bits; arg1 is not read.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object changedFlagsObj) {
        byte kind = this.kind;
        // Modifier.Companion is the empty starting modifier that cases 4, 5, 7 and 9 chain padding
        // or a height onto.
        Modifier modifierFactory = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Each case casts its own arguments, so a bad argument fails only when a case runs: a null
        // changedFlagsObj throws NullPointerException on unboxing, and an arg2 that is not a
        // Composer throws ClassCastException.
        switch (kind) {
            case 0: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                // The first argument is false only when bit 4 is set and bit 0 is clear. For
                // changed = 16, 16 & 0x11 is 16, so it is false; changed = 17 gives 17 and changed
                // = 0 gives 0, so both are true. The second argument passes bit 0 on its own. When
                // the call returns false, nothing is emitted and the group is skipped instead.
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // All other arguments are the same constants in cases 0 to 3 and 11, so these
                    // text cases differ only in the string resource they resolve.
                    TextDefaults.text(GeneralUtils.getStringRes(R.string.cancel, composerScope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
                } else {
                    // Skipping to the group end keeps the composer's group structure intact when
                    // the body is not re-run, so what this group emitted before stays in place.
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextDefaults.text(GeneralUtils.getStringRes(R.string.edit_item_open_manager, composerScope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextDefaults.text(GeneralUtils.getStringRes(R.string.edit_item_open_manager, composerScope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextDefaults.text(GeneralUtils.getStringRes(R.string.edit_item_quick_embed, composerScope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String listeningStatsText = GeneralUtils.getStringRes(R.string.listening_stats, composerScope);
                    // The header is built on a modifier passed through ModifierUtils.padding with
                    // 16, 0, 16 and 8. Case 8 uses the same padding with another title, so the two
                    // headers line up.
                    SectionTexts.header(ModifierUtils.padding(modifierFactory, 16.0F, 0.0F, 16.0F, 8.0F, 2), listeningStatsText, null, composerScope, 0, 4);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String allTimeText = GeneralUtils.getStringRes(R.string.all_time, composerScope);
                    // The label is padded only through paddingHorizontal with 16, the same first
                    // value that the headers in cases 4 and 8 use.
                    SectionTexts.label(ModifierUtils.paddingHorizontal(modifierFactory, 16.0F, 0.0F, 2), allTimeText, 0L, composerScope, 6, 4);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Spacers.spacer(0, composerScope);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The divider receives a modifier of height 16 built from the empty modifier.
                    // Case 9 draws the same divider.
                    Dividers.divider(composerScope, SizeModifiers.height(modifierFactory, 16.0F));
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String progressText = GeneralUtils.getStringRes(R.string.saved_media_progress, composerScope);
                    SectionTexts.header(ModifierUtils.padding(modifierFactory, 16.0F, 0.0F, 16.0F, 8.0F, 2), progressText, null, composerScope, 0, 4);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Dividers.divider(composerScope, SizeModifiers.height(modifierFactory, 16.0F));
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    TextDefaults.text(GeneralUtils.getStringRes(R.string.add_user, composerScope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Kinds without a case, including 10, return Unit without touching the composer,
                // so nothing is emitted and no group is skipped.
                return unit;
        }
    }
}
