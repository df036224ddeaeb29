package unnamed;

import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callbacks of the playback controller: kind 1 pauses the player when the sleep timer ends.
public final class BookEndpoints implements Function0<Object> {
    public final PlaybackController controller;
    public final byte kind;

    public BookEndpoints(PlaybackController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            ((Player) controller.playerProvider.controllerFuture().get()).pause();
        }
        return Unit.INSTANCE;
    }
}
