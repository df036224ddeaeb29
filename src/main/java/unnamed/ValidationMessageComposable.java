package unnamed;

import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Content that shows only when enabled is true. Both kind and enabled are fixed at construction.
 */
public final class ValidationMessageComposable implements FlowFunction2 {

    public ValidationMessageComposable(byte id, boolean enabled) {
        this.kind = id;
        this.enabled = enabled;
    }

    /**
     * The arguments are expected to be a ComposerScope and a non-null Integer, as in the other
     * composable classes.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        byte currentId = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean other = this.enabled;
        switch(currentId) {
            case 0:
                ComposerScope composer = (ComposerScope) object;
                int flag = (Integer) object2;
                if (composer.shouldExecute(flag & 1, (flag & 3) != 2)) {
                    // Each branch opens a group with its own key, so the shown and hidden states
                    // stay distinct groups. The hidden branch still opens and closes an empty
                    // group to keep start and end calls balanced.
                    if (other) {
                        composer.startGroup(752930021);
                        IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.check, composer, 0), ComposeHelpers.getStringRes(R.string.selected, composer), null, 0L, composer, 8, 12);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(753111650);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerScope composer2 = (ComposerScope) object;
                int flag2 = (Integer) object2;
                if (composer2.shouldExecute(1 & flag2, (flag2 & 3) != 2)) {
                    if (other) {
                        composer2.startGroup(-1717269081);
                        FieldComposable.Render(ComposeHelpers.getStringRes(R.string.genre_name_required, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    } else {
                        // This branch has no content, and endGroup below closes whichever group
                        // was started.
                        composer2.startGroup(-1695685907);
                    }
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Kind 2 and any other value reach this case.
            default:
                ComposerScope composer3 = (ComposerScope) object;
                int flag3 = (Integer) object2;
                if (composer3.shouldExecute(1 & flag3, (flag3 & 3) != 2)) {
                    if (other) {
                        composer3.startGroup(1583518963);
                        FieldComposable.Render(ComposeHelpers.getStringRes(R.string.tag_name_required, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    } else {
                        composer3.startGroup(1844493727);
                    }
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }

    public final byte kind;
    public final boolean enabled;
}
