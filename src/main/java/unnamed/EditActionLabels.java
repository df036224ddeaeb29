/*
 * Renders one of four fixed labels as composable content, picked by the kind byte given at
 * construction. Kinds 2, 16 and 17 draw a field label from a string resource (API key, genre
 * rename, new genre name), and kind 3 draws the copy icon button. invoke takes the Composer and
 * the Compose change flags as its two arguments and returns Unit. Each case either draws or skips
 * its group, and any other kind throws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * The API key and genre-rename labels of EditActionComposable (its cases 2-3 and 16-17, moved out unchanged):
 * the API key's field label and copy icon, the rename dialog's title and the new name's label.
 */
public final class EditActionLabels implements FlowFunction2 {
    /**
     * Fixed per instance, so one instance always draws the same content.
     */
    public final byte kind;

    public EditActionLabels(byte id) {
        this.kind = id;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte currentId = this.kind;
        Unit unit = Unit.INSTANCE;
        switch(currentId) {
            case 2:
                Composer composer3 = (Composer) object;
                int flags3 = (Integer) object2;
                // shouldExecute decides from the change flags whether this group must run. When it
                // says no, skipToGroupEnd keeps the group's earlier output instead of drawing
                // again.
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.api_key, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) object;
                int flags4 = (Integer) object2;
                if (composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    // The copy icon is drawn from the copy drawable and paired with the
                    // copy_api_key string.
                    IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.copy, composer4, 0), ComposeHelpers.getStringRes(R.string.copy_api_key, composer4), null, 0L, composer4, 8, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer16 = (Composer) object;
                int flags16 = (Integer) object2;
                if (composer16.shouldExecute((flags16 & 3) != 2, flags16 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.genre_rename, composer16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer17 = (Composer) object;
                int flags17 = (Integer) object2;
                if (composer17.shouldExecute((flags17 & 3) != 2, flags17 & 1)) {
                    FieldComposable.Render(ComposeHelpers.getStringRes(R.string.genre_new_name, composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            // Only kinds 2, 3, 16 and 17 have content here; kind 4, for example, throws
            // IllegalArgumentException with the message "kind 4".
            default:
                throw new IllegalArgumentException("kind " + currentId);
        }
    }
}
