/*
 * Composable callback that stores the arguments of a SetupContent.render call and replays them
 * when invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SetupLambda implements Callback2 {
    /**
     * Boxed Long, so it can hold null; it goes to render unchanged.
     */
    public final Long key;
    public final Action onChange;
    public final StateHolder state;
    public final ThemeSpec theme;
    public final ColorsSpec colors;
    public final ShapesSpec shapes;
    public final TypographySpec typography;
    public final LayoutSpec density;

    public SetupLambda(Long key, Action onChange, StateHolder state, ThemeSpec theme, ColorsSpec colors, ShapesSpec shapes, TypographySpec typography, LayoutSpec density, int flags) {
        this.key = key;
        this.onChange = onChange;
        this.state = state;
        this.theme = theme;
        this.colors = colors;
        this.shapes = shapes;
        this.typography = typography;
        this.density = density;
    }

    @Override
    public final Object invoke(Object composer, Object changes) {
        // Always passes adjustFlags(1), whatever the changes argument holds. The composer must be
        // a Composer.
        SetupContent.render(
                key, onChange, state, theme,
                colors, shapes, typography, density,
                (Composer)composer,
                Actions.adjustFlags(1)
        );

        // Whatever render does, the callback always returns Unit.INSTANCE, which fits the
        // two-argument callback contract.
        return Unit.INSTANCE;
    }

}
