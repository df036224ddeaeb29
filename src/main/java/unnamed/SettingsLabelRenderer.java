/*
 * Draws one small label picked by kind, a byte fixed at construction. Some kinds show an icon
 * whose content description comes from a string resource, others show one text from a string
 * resource, and kind 1 draws nothing. Every branch follows the same pattern: shouldExecute decides
 * from the change flags whether to draw, skipToGroupEnd otherwise keeps the earlier output, and
 * the branch returns Unit. Kinds 12 through 18, negative values and anything above 28 all reach
 * the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import dev.halim.shelfdroid.R;
import kotlin.Unit;

public final class SettingsLabelRenderer implements Callback2 {
    /**
     * Chooses the branch in invoke; 0-11 and 19-28 have their own cases, every other byte value
     * shares the default.
     */
    public final byte kind;

    public SettingsLabelRenderer(byte kind) {
        this.kind = kind;
    }

    @Override public final Object invoke(Object scopeArg, Object changedArg) {
        Composer scope = (Composer) scopeArg;
        Unit unit = Unit.INSTANCE;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // The low two bits of changed equal to 2 mean the caller reports no change; only
                // then may the composer skip the drawing.
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Close icon described by the cancel string; painter and description are both
                    // resolved through the composer, so they follow the current resources.
                    IconView.show(PainterResources_androidKt.painterResource(R.drawable.close, scope, 0), GeneralUtils.getStringRes(R.string.cancel, scope), null, 0L, scope, 8, 12);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 1:
                // Executes an empty body, yet still calls skipToGroupEnd when skipping, so its
                // group is handled like every other kind.
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            case 2:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 2 to 9, 23 to 28 and the default each show one text, differing only in
                    // the string resource; the trailing arguments to TextComposables.text are the
                    // same in every text case.
                    TextComposables.text(GeneralUtils.getStringRes(R.string.library_schedule_cron_expression, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 3:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Text for the cron hint, meant to sit beside the cron expression label of
                    // kind 2.
                    TextComposables.text(GeneralUtils.getStringRes(R.string.library_schedule_cron_hint, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 4:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 4, 5 and 6 give the interval, hour and minute labels of the same
                    // schedule group.
                    TextComposables.text(GeneralUtils.getStringRes(R.string.library_schedule_interval, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 5:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(GeneralUtils.getStringRes(R.string.library_schedule_hour, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            case 6:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(GeneralUtils.getStringRes(R.string.library_schedule_minute, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 7:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                   // Podcast region label; like the other text cases it passes null and 0L for
                   // every optional argument.
                   TextComposables.text(GeneralUtils.getStringRes(R.string.library_settings_podcast_region, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 8:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                   // Go-to-page label; the only page-navigation text here.
                   TextComposables.text(GeneralUtils.getStringRes(R.string.go_to_page, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 9:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                   // Shows search_logs as text, the same resource that kind 10 uses as its icon
                   // description.
                   TextComposables.text(GeneralUtils.getStringRes(R.string.search_logs, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            case 10:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                     // Search icon; sharing search_logs with kind 9 means both read the same
                     // string.
                     IconView.show(PainterResources_androidKt.painterResource(R.drawable.search, scope, 0), GeneralUtils.getStringRes(R.string.search_logs, scope), null, 0L, scope, 8, 12);
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            case 11:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses the same close drawable as kind 0 but with the clear_log_search
                    // description, so the two icons differ only in what is announced.
                    IconView.show(PainterResources_androidKt.painterResource(R.drawable.close, scope, 0), GeneralUtils.getStringRes(R.string.clear_log_search, scope), null, 0L, scope, 8, 12);
                } else {
                    scope.skipToGroupEnd();
                }

                return unit;
            case 19:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  // Kinds 19 to 22 are icon cases, each pairing one drawable with a matching
                  // description and the same trailing arguments as kinds 0, 10 and 11.
                  IconView.show(PainterResources_androidKt.painterResource(R.drawable.test, scope, 0),
                  GeneralUtils.getStringRes(R.string.test, scope), null, 0L, scope, 8, 12);
               } else {
                   scope.skipToGroupEnd();
               }
               return unit;
            case 20:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  // Icon described by the enable string, paired with the mode_off_on drawable.
                  IconView.show(PainterResources_androidKt.painterResource(R.drawable.mode_off_on, scope, 0), GeneralUtils.getStringRes(R.string.enable, scope), null, 0L, scope, 8, 12);
                } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 21:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  // Edit icon; kind 22 follows with the delete icon in the same form.
                  IconView.show(PainterResources_androidKt.painterResource(R.drawable.edit, scope, 0), GeneralUtils.getStringRes(R.string.edit, scope), null, 0L, scope, 8, 12);
                } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 22:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  IconView.show(PainterResources_androidKt.painterResource(R.drawable.delete, scope, 0), GeneralUtils.getStringRes(R.string.delete, scope), null, 0L, scope, 8, 12);
                } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 23:
               if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  // Kinds 23 and 24 label the title and body templates.
                  TextComposables.text(GeneralUtils.getStringRes(R.string.title_template, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
               } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 24:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  TextComposables.text(GeneralUtils.getStringRes(R.string.body_template, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
               } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 25:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  // Kinds 25 to 28 label the edit-item fields: podcast type, matched value,
                  // provider and match search term.
                  TextComposables.text(GeneralUtils.getStringRes(R.string.edit_item_podcast_type, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
               } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 26:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  TextComposables.text(GeneralUtils.getStringRes(R.string.edit_item_matched_value_label,
                  scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
               } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            case 27:
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                   TextComposables.text(GeneralUtils.getStringRes(R.string.edit_item_provider, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
               } else {
                   scope.skipToGroupEnd();
               }
               return unit;
            case 28:
               if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                   TextComposables.text(GeneralUtils.getStringRes(R.string.edit_item_match_search_term, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
               } else {
                   scope.skipToGroupEnd();
               }

               return unit;
            default:
                // Catch-all: 12-18 and any byte outside the listed cases show the public feed URL
                // text, so an unexpected kind still draws this label.
                if (scope.shouldExecute((changed & 3) != 2, changed & 1)) {
                  TextComposables.text(GeneralUtils.getStringRes(R.string.public_feed_url, scope), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0, 262142);
                } else {
                  scope.skipToGroupEnd();
                }
              return unit;
        }
    }
}
