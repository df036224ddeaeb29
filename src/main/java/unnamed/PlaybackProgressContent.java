/*
 * Composes one text inside a layout node with a top-start measure policy, taking the text color
 * from the selected, enabled and highlighted flags and the ProgressColors palette. h is the
 * composable body: it emits the node, sets its measure policy, locals, key hash and modifier,
 * emits the text as its child, and closes the node.
 */
package unnamed;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class PlaybackProgressContent implements dg2 {

    public final String text;

    public final ProgressColors colors;

    public final boolean highlighted;

    public final boolean selected;

    public final boolean enabled;

    public PlaybackProgressContent(String text, ProgressColors colors, boolean highlighted, boolean selected, boolean enabled) {
        this.text = text;
        this.colors = colors;
        this.highlighted = highlighted;
        this.selected = selected;
        this.enabled = enabled;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        long color;
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // shouldExecute gets whether the low two bits of changed differ from 2, plus bit 0. When
        // it says no, the else branch skips the whole group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            b82 modifier = ta6.a;
            MeasurePolicy measurePolicy = z80.c(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ya0.y(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = xk0.Y(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            vj1.c0(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            vj1.c0(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids a redundant update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                ObjectUtils.emitLabelled(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            vj1.c0(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Object remembered = composer.rememberedValue();
            // ModifierConfig is created once on first composition and reused on later
            // recompositions through the remembered slot.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ModifierConfig((byte) 3);
                composer.updateRememberedValue(remembered);
            }
            pf2 config = (pf2) remembered;
            Modifier textModifier = by5.a(Modifier.Companion, config);
            ProgressColors progressColors = this.colors;
            progressColors.getClass();
            boolean isSelected = this.selected;
            boolean isEnabled = this.enabled;
            // Selection wins over highlight: a selected item gets selectedColor or
            // selectedDisabledColor depending on enabled. Otherwise, highlighted and enabled gives
            // highlightedColor, enabled alone gives enabledColor, and anything else gives
            // disabledColor. So a highlighted but disabled item gets disabledColor.
            if (isSelected && isEnabled) {
                color = progressColors.selectedColor;
            } else if (isSelected && !isEnabled) {
                color = progressColors.selectedDisabledColor;
            } else {
                color = (this.highlighted && isEnabled) ? progressColors.highlightedColor : isEnabled ? progressColors.enabledColor : progressColors.disabledColor;
            }
            // The target color and a spec from the DefaultEffects motion token go to da6.a, and
            // the text uses the color read from the State it returns.
            long animatedColor = ((bl0) da6.a(color, np1.Y(MotionSchemeKeyTokens.DefaultEffects, composer), composer).getValue()).a;
            xq6 style = new xq6(3);
            av6.b(this.text, textModifier, animatedColor, 0L, null, 0L, style, 0L, 0, false, 0, 0, null, composer, 0, 0, 261112);
            // Closes the node opened by startReusableNode; the text must be emitted before this so
            // it becomes the node's child.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
