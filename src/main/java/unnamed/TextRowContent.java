/*
 * Re-invokes n8.c with the arguments captured at construction and the composer it is given, so the
 * call can be repeated without the original caller.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class TextRowContent implements Callback2 {
    public final ComposerRef composer;
    public final ComposableLambda modifierRef;
    public final Modifier modifier;
    public final Callback2 leading;
    public final Callback2 trailing;
    public final Callback2 supporting;
    public final Shape content;
    /**
     * textColor, iconColor, bgColor and borderColor are forwarded unchanged in this order, so
     * swapping two constructor arguments silently swaps their roles in n8.c.
     */
    public final long textColor;
    public final long iconColor;
    public final long bgColor;
    public final long borderColor;
    public final rg1 style;
    public final int changed;
    public final int changedRaw;

    public TextRowContent(ComposerRef composerRef, ComposableLambda modifierRef, Modifier modifier, Callback2 leading, Callback2 trailing, Callback2 supporting, Shape contentRef, long textColor, long iconColor, long bgColor, long borderColor, rg1 style, int changed, int changedRaw) {
        this.composer = composerRef;
        this.modifierRef = modifierRef;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.content = contentRef;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.bgColor = bgColor;
        this.borderColor = borderColor;
        this.style = style;
        this.changed = changed;
        this.changedRaw = changedRaw;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked through getClass. Bit 0, the force bit that
        // makes the callee re-execute instead of skipping, is set on the first flag word before
        // updateChangedFlags. changedRaw is passed through without it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedRaw = RecomposeScopeImplKt.updateChangedFlags(this.changedRaw);
        n8.c(this.composer, this.modifierRef, this.modifier, this.leading, this.trailing, this.supporting, this.content, this.textColor, this.iconColor, this.bgColor, this.borderColor, this.style, composerScope, updatedChanged, updatedChangedRaw);
        return Unit.INSTANCE;
    }
}
