/*
 * Composable lambda that draws the scene's single entry, or skips it when nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The content of a SinglePaneScene (kind 1, as navigation3's SinglePaneScene: its entry's content).
public final class SceneContent implements Function2<Object, Object, Object> {
    public final SinglePaneScene scene;
    public final byte kind;

    public SceneContent(SinglePaneScene scene, byte kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer scope = (Composer) composer;
        // Low bits equal to 2 mean no argument changed; only then, and only while the composer is
        // skipping, is the last composed content kept.
        if ((((Integer) changed) & 3) == 2 && scope.getSkipping()) {
            scope.skipToGroupEnd();
        } else {
            scene.entry.Content(scope, 0);
        }
        return Unit.INSTANCE;
    }
}
