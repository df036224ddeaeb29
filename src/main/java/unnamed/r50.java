/*
 * Holds the modifier, author, title and changed mask of one PlayerInfo call so Compose can repeat
 * it when it restarts that scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The player info's restart lambda: PlayerInfo again with its arguments.
public final class r50 implements Function2<Object, Object, Object> {
    private final Modifier modifier;
    private final String author, title;
    private final int changed;

    public r50(Modifier modifier, String author, String title, int changed) {
        this.modifier = modifier;
        this.author = author;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // PlayerInfo takes the mask and composer first and the modifier and texts after, unlike
        // the constructor's order. The mask has bit 0 set before ChangedFlags.update.
        PlayerPieces.PlayerInfo(ChangedFlags.update(changed | 1), (Composer) composer, modifier, author, title);
        return Unit.INSTANCE;
    }
}
