package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * ComposeContentLambda's kind 10, moved out unchanged: a library content slot (a scope's default content through
 * ContentDefaults, whose padding is material3's menu item padding) that R8 merged into the app's text lambdas.
 */
public final class MenuContentLambda implements ComposableAction {
    public final byte kind;

    public MenuContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object changedFlagsObj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 10: {
                ContentScope contentScope = (ContentScope) arg1;
                Composer composerScope = (Composer) arg2;
                int changed = (Integer) changedFlagsObj;
                // Forwards only bits 1 to 3, so changed = 0x1F passes 0xE.
                ContentDefaults.content(contentScope, null, 0.0F, null, null, 0.0F, composerScope, changed & 0xe);
                return unit;
            }
            default:
                return unit;
        }
    }
}
