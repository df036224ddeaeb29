/*
 * Draws one of three small Compose elements chosen by kind, each only when enabled is true: a
 * labelled check icon button, a required-genre text or a required-tag text. Compose calls invoke
 * with a Composer and an Integer of change flags. When the composer allows execution, each branch
 * wraps its content in a replaceable group whose key differs between the enabled and disabled
 * paths; otherwise the current group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ValidationMessageComposable implements FlowFunction2 {

    public ValidationMessageComposable(byte id, boolean enabled) {
        this.kind = id;
        this.enabled = enabled;
    }

    /**
     * The arguments are expected to be a Composer and a non-null Integer, as in the other
     * composable classes.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Kinds 0 and 1 have their own cases; every other byte value, including 2, draws the tag
        // text.
        byte currentId = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean other = this.enabled;
        switch(currentId) {
            case 0:
                Composer composer = (Composer) object;
                int flag = (Integer) object2;
                if (composer.shouldExecute((flag & 3) != 2, flag & 1)) {
                    // Distinct keys for the drawn and empty groups let the composer tell the two
                    // paths apart when enabled differs between compositions at the same place.
                    if (other) {
                        composer.startReplaceGroup(752930021);
                        IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.check, composer, 0), ComposeHelpers.getStringRes(R.string.selected, composer), null, 0L, composer, 8, 12);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group still opens and closes, so the group structure stays
                        // balanced when nothing is drawn.
                        composer.startReplaceGroup(753111650);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) object;
                int flag2 = (Integer) object2;
                if (composer2.shouldExecute((flag2 & 3) != 2, 1 & flag2)) {
                    if (other) {
                        composer2.startReplaceGroup(-1717269081);
                        FieldComposable.Render(ComposeHelpers.getStringRes(R.string.genre_name_required, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    } else {
                        composer2.startReplaceGroup(-1695685907);
                    }
                    // This one endReplaceGroup closes whichever group the branch above opened, so
                    // both start calls must stay paired with it.
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) object;
                int flag3 = (Integer) object2;
                if (composer3.shouldExecute((flag3 & 3) != 2, 1 & flag3)) {
                    if (other) {
                        composer3.startReplaceGroup(1583518963);
                        FieldComposable.Render(ComposeHelpers.getStringRes(R.string.tag_name_required, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    } else {
                        composer3.startReplaceGroup(1844493727);
                    }
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }

    public final byte kind;
    public final boolean enabled;
}
