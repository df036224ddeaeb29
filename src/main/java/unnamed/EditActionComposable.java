/*
 * Renders one fixed piece of edit-screen UI per kind value, behind a two-argument function that
 * Compose calls with a Composer and an Integer of change flags. Each branch first asks the
 * composer whether to run. If it may run, the branch draws one of three things: a text field
 * through FieldComposable.Render with a string resource, an icon button through
 * IconButtonComposable.Render with a drawable and an optional label, or the date header. If it may
 * not run, the branch skips the current group. Kind is fixed at construction, so one instance
 * always draws the same element, and kinds without their own case fall to the default chevron
 * button.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class EditActionComposable implements FlowFunction2 {
    /**
     * Switch key for invoke, set once by the constructor and never changed, so an instance draws
     * the same element on every recomposition.
     */
    public final byte kind;

    /**
     * Accepts any byte with no range check; values that match no case are still valid and reach
     * the default branch.
     */
    public EditActionComposable(byte id) {
        this.kind = id;
    }


    /**
     * Except for kind 14, object must be a Composer and object2 a non-null Integer. Any other
     * type throws ClassCastException, and a null object2 throws NullPointerException on unboxing.
     * Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Read once per call; the cases share no code, each casting its own arguments and
        // returning on its own.
        byte currentId = this.kind;
        // Every branch returns this same Unit, since the interface needs an Object result and
        // these composables produce nothing else.
        Unit unit = Unit.INSTANCE;
        switch(currentId) {
            case 0:
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                // The first argument is false only when the low two bits of flags equal 2, telling
                // the composer the inputs look unchanged so it may skip. For example, flags 2
                // gives (2 & 3) = 2, so false with bit 0 clear, while flags 3 gives 3, so true
                // with bit 0 set. The same test opens every Composer case below.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The text is resolved through the composer so it follows the current
                    // configuration. Every other argument is the fixed list shared by all text
                    // cases, so restyling one case means editing only its own argument list.
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.author, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Skipping keeps what the previous composition drew for this group. Leaving
                    // this call out when not executing would leave the composer's group structure
                    // unbalanced.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) object;
                int flags2 = (Integer) object2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.edit_item_provider, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) object;
                int flags5 = (Integer) object2;
                if (composer5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.name, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) object;
                int flags6 = (Integer) object2;
                if (composer6.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    // Labelled icon button: the painter and the label are both loaded through this
                    // composer. The trailing 8 and 12 are shared by every labelled icon case here,
                    // so the cases differ only in drawable and string.
                    IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.delete, composer6, 0), ComposeHelpers.getStringRes(R.string.metadata_provider_delete_action, composer6), null, 0L, composer6, 8, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) object;
                int flags7 = (Integer) object2;
                if (composer7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.edit_item_subtitle, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) object;
                int flags8 = (Integer) object2;
                if (composer8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.edit_episode_type, composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) object;
                int flags9 = (Integer) object2;
                if (composer9.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.edit_item_match_search_term, composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) object;
                int flags10 = (Integer) object2;
                if (composer10.shouldExecute((flags10 & 3) != 2, flags10 & 1)) {
                    // Same labelled icon-button form as the delete case, with a different drawable
                    // and label.
                    IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.search, composer10, 0), ComposeHelpers.getStringRes(R.string.search, composer10), null, 0L, composer10, 8, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) object;
                int flags11 = (Integer) object2;
                if (composer11.shouldExecute((flags11 & 3) != 2, flags11 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.details, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) object;
                int flags12 = (Integer) object2;
                if (composer12.shouldExecute((flags12 & 3) != 2, flags12 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.match, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) object;
                int flags13 = (Integer) object2;
                if (composer13.shouldExecute((flags13 & 3) != 2, flags13 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.device_available_to, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 14:
                // Both arguments are strings; nothing is done with them.
                return unit;
            // Unlike the other cases, this one returns from inside each branch. The result is the
            // same Unit.
            case 15:
                Composer composer15 = (Composer) object;
                int flags15 = (Integer) object2;
                if (composer15.shouldExecute((flags15 & 3) != 2, flags15 & 1)) {
                    // Unlike the other drawing cases, this one calls a separate header composable
                    // that takes only a zero and the composer, with no string looked up here.
                    HeaderComposables.SelectDatesHeader(0, composer15);
                    return unit;
                } else {
                    composer15.skipToGroupEnd();
                    return unit;
                }
            case 18:
                Composer composer18 = (Composer) object;
                int flags18 = (Integer) object2;
                if (composer18.shouldExecute((flags18 & 3) != 2, flags18 & 1)) {
                    // Cases 18 to 21 and 23, 24, 26 and 27 repeat the case 0 pattern exactly, each
                    // with its own string resource.
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.rss_feed_slug, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer19 = (Composer) object;
                int flags19 = (Integer) object2;
                if (composer19.shouldExecute((flags19 & 3) != 2, flags19 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.rss_feed_owner_name, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer20 = (Composer) object;
                int flags20 = (Integer) object2;
                if (composer20.shouldExecute((flags20 & 3) != 2, flags20 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.rss_feed_owner_email, composer20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer21 = (Composer) object;
                int flags21 = (Integer) object2;
                if (composer21.shouldExecute((flags21 & 3) != 2, flags21 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.public_feed_url, composer21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer22 = (Composer) object;
                int flags22 = (Integer) object2;
                if (composer22.shouldExecute((flags22 & 3) != 2, flags22 & 1)) {
                    IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.copy, composer22, 0), ComposeHelpers.getStringRes(R.string.copy_rss_url, composer22), null, 0L, composer22, 8, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer23 = (Composer) object;
                int flags23 = (Integer) object2;
                if (composer23.shouldExecute((flags23 & 3) != 2, flags23 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.library_create_discard_title, composer23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer24 = (Composer) object;
                int flags24 = (Integer) object2;
                if (composer24.shouldExecute((flags24 & 3) != 2, flags24 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.library_create_discard_message, composer24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer25 = (Composer) object;
                int flags25 = (Integer) object2;
                if (composer25.shouldExecute((flags25 & 3) != 2, flags25 & 1)) {
                    IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.close, composer25, 0), ComposeHelpers.getStringRes(R.string.library_remove_folder, composer25), null, 0L, composer25, 8, 12);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer26 = (Composer) object;
                int flags26 = (Integer) object2;
                if (composer26.shouldExecute((flags26 & 3) != 2, flags26 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.library_folder_path, composer26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer27 = (Composer) object;
                int flags27 = (Integer) object2;
                if (composer27.shouldExecute((flags27 & 3) != 2, flags27 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.library_create_provider, composer27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer28 = (Composer) object;
                int flags28 = (Integer) object2;
                if (composer28.shouldExecute((flags28 & 3) != 2, flags28 & 1)) {
                    // Unlike the labelled buttons, this one passes null for the label and 56
                    // instead of 8 in the next-to-last argument. The default case uses the same
                    // pair, and it has no label either.
                    IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.folder_rounded, composer28, 0), null, null, 0L, composer28, 56, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // Reached by every kind without its own case. Constructing with 2, 3, 13, 16, 17, any
            // value above 28 or any negative byte therefore draws this unlabelled chevron button
            // rather than failing.
            default:
                Composer composer29 = (Composer) object;
                int flags29 = (Integer) object2;
                if (composer29.shouldExecute((flags29 & 3) != 2, flags29 & 1)) {
                    IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.chevron_right, composer29, 0), null, null, 0L, composer29, 56, 12);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
        }
    }
}
