/*
 * Holds all thirteen arguments of one MiniPlayer call together with the changed mask, so Compose
 * can call the mini player again when it restarts that scope. The arguments are the item id,
 * author, title, cover URL, progress, the playback and player states, and the rewind, forward,
 * play/pause, click and swipe callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The mini player's restart lambda: MiniPlayer again with its arguments.
public final class lc6 implements Function2<Object, Object, Object> {
    private final String id, author, title, coverUrl;
    private final float progress;
    private final PlaybackState playback;
    private final PlayerState playerState;
    private final Function0 onRewind, onForward, onPlayPause;
    private final Function1 onClick;
    private final Function0 onSwipeUp, onSwipeDown;
    /**
     * Only a changed mask is kept, because MiniPlayer is called without a defaults mask.
     */
    private final int changed;

    public lc6(String id, String author, String title, String coverUrl, float progress, PlaybackState playback, PlayerState playerState,
            Function0 onRewind, Function0 onForward, Function0 onPlayPause, Function1 onClick, Function0 onSwipeUp, Function0 onSwipeDown,
            int changed) {
        this.id = id;
        this.author = author;
        this.title = title;
        this.coverUrl = coverUrl;
        this.progress = progress;
        this.playback = playback;
        this.playerState = playerState;
        this.onRewind = onRewind;
        this.onForward = onForward;
        this.onPlayPause = onPlayPause;
        this.onClick = onClick;
        this.onSwipeUp = onSwipeUp;
        this.onSwipeDown = onSwipeDown;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Arguments go back in the constructor's order. The composer is invoke's first argument
        // and the second is ignored. The stored changed mask gets bit 0 set and passes through
        // ChangedFlags.update.
        PlayerPieces.MiniPlayer(id, author, title, coverUrl, progress, playback, playerState, onRewind, onForward, onPlayPause, onClick,
                onSwipeUp, onSwipeDown, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
