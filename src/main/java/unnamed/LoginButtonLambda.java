/*
 * Composable row content for a login button. It shows the login state's message, or the
 * login_with_openid string resource when there is no message. Both variants run the same logic and
 * differ only in the replace-group keys given to the composer.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import dev.halim.shelfdroid.R;
import kotlin.Unit;

public final class LoginButtonLambda implements ComposableAction {
    public final byte variant;
    public final LoginState loginState;

    public LoginButtonLambda(LoginState loginState, byte variant) {
        this.variant = variant;
        this.loginState = loginState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        LoginState loginState = this.loginState;
        // The variant selects only which pair of group keys is used. The rendered label is the
        // same either way.
        switch (variant) {
            case 0: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composerScope = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // getClass acts as a null check on the row scope, which is not otherwise used.
                buttonScope.getClass();
                // 0x11 keeps bits 0 and 4, and only the value 16 allows skipping. For example,
                // changed 0x10 gives 16 and may skip, while 0x11 gives 17 and runs.
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String label = loginState.message;
                    // Each branch opens a replace group with its own key so the composer can tell
                    // the resource path from the message path across recompositions. The message
                    // branch opens and closes an empty group just to keep that structure.
                    if (label == null) {
                        label = ComposeShortcuts.replaceGroupString(composerScope, 924327955, R.string.login_with_openid, composerScope, false);
                    } else {
                        composerScope.startReplaceGroup(924326963);
                        composerScope.endReplaceGroup();
                    }
                    TextComponents.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RowScope buttonScope = (RowScope) scopeArg;
                Composer composerScope = (Composer) composerArg;
                int changed = (Integer) changedArg;
                buttonScope.getClass();
                if (composerScope.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String label = loginState.message;
                    if (label == null) {
                        label = ComposeShortcuts.replaceGroupString(composerScope, 504374874, R.string.login_with_openid, composerScope, false);
                    } else {
                        composerScope.startReplaceGroup(504373882);
                        composerScope.endReplaceGroup();
                    }
                    TextComponents.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
