/*
 * Deferred composable call that re-invokes one of two card helpers with captured arguments. The
 * variant byte is fixed by the constructor chosen and selects the helper: variant 0 calls
 * UiHelpers.surfaceCard and variant 1 calls UiHelpers.sectionCard. Every other captured field is
 * passed through unchanged, and the composer is supplied at call time.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class CardLambda implements Callback2 {
    public final byte variant;
    public final ComposerRef composerRef;
    public final Modifier owner;
    public final boolean enabled;
    public final State stateRef;
    public final Shape contentRef;
    public final Callback2 content;
    public final int changed;
    public final byte defaults;

    /**
     * Produces variant 1, which leads to sectionCard. It differs from the other constructor only
     * in the order of the State and Shape parameters, and that order is what lets Java tell the
     * two overloads apart.
     */
    public CardLambda(ComposerRef composerRef, Modifier owner, boolean enabled, State stateRef, Shape contentRef, Callback2 content, int changed, int defaults) {
        this.variant = 1;
        this.composerRef = composerRef;
        this.owner = owner;
        this.enabled = enabled;
        this.stateRef = stateRef;
        this.contentRef = contentRef;
        this.content = content;
        this.changed = changed;
        // Only the low eight bits of defaults are kept, so for example 0x1FF is stored as the byte
        // -1.
        this.defaults = (byte) defaults;
    }

    /**
     * Produces variant 0, which leads to surfaceCard.
     */
    public CardLambda(ComposerRef composerRef, Modifier owner, boolean enabled, Shape contentRef, State stateRef, Callback2 content, int changed, int defaults) {
        this.variant = 0;
        this.composerRef = composerRef;
        this.owner = owner;
        this.enabled = enabled;
        this.contentRef = contentRef;
        this.stateRef = stateRef;
        this.content = content;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // The changed argument is only cast to check its type. Its value is ignored in
                // favour of the captured changed field.
                Composer composerScope = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposerRef composerRef = this.composerRef;
                Modifier owner = this.owner;
                boolean enabled = this.enabled;
                State stateRef = this.stateRef;
                Shape contentRef = this.contentRef;
                Callback2 content = this.content;
                // changed | 1 forces bit 0 on before Actions.updateChangedFlags processes the
                // mask, so a stored 4 goes in as 5. The call always returns Unit.
                UiHelpers.surfaceCard(Actions.updateChangedFlags(this.changed | 1), this.defaults, composerRef, content, composerScope, contentRef, owner, stateRef, enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerScope = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposerRef composerRef = this.composerRef;
                Modifier owner = this.owner;
                boolean enabled = this.enabled;
                State stateRef = this.stateRef;
                Shape contentRef = this.contentRef;
                Callback2 content = this.content;
                UiHelpers.sectionCard(Actions.updateChangedFlags(this.changed | 1), this.defaults, composerRef, content, composerScope, contentRef, owner, stateRef, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
