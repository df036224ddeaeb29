/*
 * Re-runs PlayerPieces.PlayerControls with the playback state, player state, three callbacks and
 * id captured at construction. The composer arrives as the first argument and the second is
 * ignored. The kind byte is accepted but not kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The player controls' restart lambda (kind 2 of the other build's lambda): PlayerControls again with its arguments.
public final class bo0 implements Function2<Object, Object, Object> {
    private final PlaybackState playback;
    private final PlayerState playerState;
    private final Function0 onRewind, onForward, onPlayPause;
    private final String id;
    private final int changed;

    public bo0(PlaybackState playback, PlayerState playerState, Function0 onRewind, Function0 onForward, Function0 onPlayPause, String id,
            int changed, byte kind) {
        this.playback = playback;
        this.playerState = playerState;
        this.onRewind = onRewind;
        this.onForward = onForward;
        this.onPlayPause = onPlayPause;
        this.id = id;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit before ChangedFlags.update; a captured 6 becomes 7, and
        // a value already odd stays the same.
        PlayerPieces.PlayerControls(playback, playerState, onRewind, onForward, onPlayPause, id, (Composer) composer,
                ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
