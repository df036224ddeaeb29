/*
 * Paints text with a brush-derived shader at a given alpha, for use as an Android text span. On
 * every draw-state update it applies the alpha to the paint and then sets the shader read from a
 * pf1 built over this span.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import androidx.compose.runtime.MutableState;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    public final ea0 brush;
    public final float alpha;
    /**
     * Mutable state created through nj1.B with an ma6 wrapping a fixed long; the shader value is
     * built by cq5, which receives this span.
     */
    public final MutableState shaderCache;
    public final pf1 shader;

    public GradientTextStyle(ea0 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.shaderCache = nj1.B(new ma6(9205357640488583168L));
        // The shader comes from a pf1 made by fe6.b over a cq5 bound to this span, and it is read
        // on every updateDrawState.
        this.shader = fe6.b(new cq5(this, (byte) 7));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied to the paint first, then the shader is replaced; both happen on every
        // draw-state update.
        xk0.e0(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
