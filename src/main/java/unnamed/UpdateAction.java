/*
 * Callback that stores every argument of a host.render call and, when invoked with a composer,
 * repeats that call with the same inputs. The integer argument is only null-checked; the stored
 * flags are adjusted before being passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

public final class UpdateAction implements Callback2 {
    public final ComposeHost host;
    public final String title;
    public final Callback2 content;
    public final boolean enabled;
    public final boolean visible;
    public final ShapeSpec shape;
    public final SourceConfig style;
    public final boolean selected;
    public final Callback2 onClick;
    public final Callback2 onLongClick;
    public final Callback2 leading;
    public final Callback2 trailing;
    public final Callback2 supporting;
    public final Callback2 footer;
    public final ColorSpec colors;
    public final ElevationSpec elevation;
    public final ComposableLambda scope;
    /**
     * Changed flags from the original call; invoke sets the lowest bit and passes them through
     * updateChangedFlags.
     */
    public final int flags;

    public UpdateAction(ComposeHost host, String title, Callback2 content, boolean enabled, boolean visible, ShapeSpec shape, SourceConfig style, boolean selected, Callback2 onClick, Callback2 onLongClick, Callback2 leading, Callback2 trailing, Callback2 supporting, Callback2 footer, ColorSpec colors, ElevationSpec elevation, ComposableLambda scope, int flags) {
        this.host = host;
        this.title = title;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.style = style;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.footer = footer;
        this.colors = colors;
        this.elevation = elevation;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 turns flags 6 into 7, for example, before updateChangedFlags adjusts them.
        int h0 = ComposeFlags.updateChangedFlags(this.flags | 1);
        // Arguments keep constructor order, with the composer and the adjusted flags last.
        this.host.render(this.title, this.content, this.enabled, this.visible, this.shape, this.style, this.selected, this.onClick, this.onLongClick, this.leading, this.trailing, this.supporting, this.footer, this.colors, this.elevation, this.scope, composer, h0);
        return Unit.INSTANCE;
    }
}
