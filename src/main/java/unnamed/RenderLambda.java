/*
 * Composable callback that stores every argument of one FieldContent.render call and replays it on
 * invoke. This lets the same scope, modifier, styling, selection state and change handler be
 * rendered again later. It returns Unit to satisfy the two-argument callback interface.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class RenderLambda implements Callback2 {
    public final Modifier modifier;
    public final TextStyleSpec textStyle;
    public final MeasurePolicySpec measurePolicy;
    public final ColorSet colors;
    public final ShapeSpec shape;
    public final ValueProducer density;
    public final SourceRef interactionSource;
    public final Action onChange;
    public final layoutScope scope;

    public final boolean enabled;

    public final boolean selected;

    /**
     * Narrowed to short in the constructor, so ints outside -32768..32767 keep only their low 16
     * bits.
     */
    public final short state;

    /**
     * Raw flags from the constructor; only their adjusted form reaches render.
     */
    public final int flags;

    /**
     * Parameter order differs from the field order: enabled, selected, flags and state are
     * interleaved with the objects, and flags and state come last.
     */
    public RenderLambda(layoutScope scope, Modifier modifier, TextStyleSpec textStyle, MeasurePolicySpec measurePolicy, boolean enabled, ColorSet colors, ShapeSpec shape, ValueProducer density, boolean selected, SourceRef interactionSource, Action onChange, int flags, int state) {
        this.scope = scope;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.measurePolicy = measurePolicy;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.density = density;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.onChange = onChange;
        this.flags = flags;
        this.state = (short)state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The low bit is always forced on before adjustFlags. The composer argument must be a
        // Composer or the cast throws. The changed argument is ignored.
        FieldContent.render(this.scope, this.modifier, this.textStyle, this.measurePolicy, this.enabled, this.colors, this.shape, this.density, this.selected, this.interactionSource, this.onChange, (Composer)composer, Actions.adjustFlags(this.flags | 1), this.state);
        return Unit.INSTANCE;
    }
}
