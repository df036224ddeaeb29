/*
 * Draws the OpenID part of the login form as a composable lambda: a 16 dp spacer, then a
 * full-width button whose click handler is remembered across recompositions and whose label comes
 * from LoginButtonLambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Animated content under the password form: a spacer and the full-width OpenID login button.
public final class OpenIdLambda implements Function3<Object, Object, Object, Object> {
    public final Function1 onEvent;
    public final String redirectUri;
    /**
     * Only the button's label content reads this; the click handler does not.
     */
    public final LoginState state;

    public OpenIdLambda(Function1 onEvent, String redirectUri, LoginState state) {
        this.onEvent = onEvent;
        this.redirectUri = redirectUri;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        LayoutHelpers.spacer(composer, SizeModifiers.height(Modifier.Companion, 16.0F));
        // The non-short-circuit | runs both changed calls every time, which keeps the composer's
        // slot reads in step; the handler is rebuilt only if either value changed.
        boolean invalid = composer.changed(this.onEvent) | composer.changed(this.redirectUri);
        Object onClick = composer.rememberedValue();
        // On first composition the slot holds Composer's empty marker, so a handler is always
        // created then.
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = new OpenIdClickLambda(this.onEvent, this.redirectUri, (byte) 11);
            composer.updateRememberedValue(onClick);
        }
        Buttons.button((Function0) onClick, SizeModifiers.fillMaxWidth, false, null, null, null, null, null,
                ModifierHelpers.composableBlock(1756947472, new LoginButtonLambda(this.state, (byte) 1), composer),
                composer, 805306416, 508);
        return Unit.INSTANCE;
    }
}
