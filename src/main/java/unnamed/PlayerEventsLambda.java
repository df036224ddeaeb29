/*
 * Updates PlaybackController's UI state flow from one batch of Media3 player events. The player is
 * fetched from the controller's provider before each of four blocks. Three blocks, gated on event
 * flag 13, each write one command's availability into the seek controls. The fourth, gated on any
 * of flags 4, 5, 3, 7 or 13, rebuilds the play controls, saves them to preferences and writes them
 * into the state. Every write is a compare-and-set retry loop, and the lambda returns Unit.
 */
package unnamed;

import androidx.media3.common.Player;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

// The player's events onto the controller's state: DispatchLambda's case 6 (the lambda of the player's events, whose
// receiver is the player), moved unchanged out of DispatchLambdaKinds (left out). PlayerViewModel's player listener
// hands it each onEvents: the seek commands' availability and the play controls (as PlaybackController.update sets
// them at a play's start) follow the player's pauses, plays and seeks.
public final class PlayerEventsLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object target;

    public PlayerEventsLambda(PlaybackController controller) {
        this.target = controller;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
            Player source = (Player) obj;
            Player.Events events = (Player.Events) obj2;
            // Calling getClass() on a null argument throws NullPointerException, so both arguments
            // must be non-null.
            source.getClass();
            events.getClass();
            PlaybackController playbackController = (PlaybackController) this.target;
            MutableStateFlow stateFlow = playbackController.stateFlow;
            PlayerProvider playerProvider = playbackController.playerProvider;
            Player player = (Player) playerProvider.provide().get();
            Player.Events flagSet = events;
            if (flagSet.contains(13)) {
                // The new seek controls are built once, before the loop, from the state as read at
                // that moment. A retry re-reads the rest of the state but keeps this precomputed
                // seekControls value.
                SeekControlsState seekControlsState = SeekControlsState.copy(((PlayerUiState) stateFlow.getValue()).seekControls, false, false, player.isCommandAvailable(5), 3);
                while (true) {
                    Object value = stateFlow.getValue();
                    Object updated = PlayerUiState.copy((PlayerUiState) value, null, null, seekControlsState, null, 0.0d, null, null, null, null, null, null, 0, null, 1048571);
                    if (stateFlow.compareAndSet(value, updated)) {
                        break;
                    }
                }
            }
            // The second and third blocks repeat the first with another command number (11, then
            // 12) and another copy position. Each takes a fresh snapshot of seekControls, so the
            // earlier blocks' writes are kept.
            Player player2 = (Player) playerProvider.provide().get();
            if (flagSet.contains(13)) {
                SeekControlsState seekControlsState2 = SeekControlsState.copy(((PlayerUiState) stateFlow.getValue()).seekControls, player2.isCommandAvailable(11), false, false, 6);
                while (true) {
                    Object value2 = stateFlow.getValue();
                    Object updated2 = PlayerUiState.copy((PlayerUiState) value2, null, null, seekControlsState2, null, 0.0d, null, null, null, null, null, null, 0, null, 1048571);
                    if (stateFlow.compareAndSet(value2, updated2)) {
                        break;
                    }
                }
            }
            Player player3 = (Player) playerProvider.provide().get();
            if (flagSet.contains(13)) {
                SeekControlsState seekControlsState3 = SeekControlsState.copy(((PlayerUiState) stateFlow.getValue()).seekControls, false, player3.isCommandAvailable(12), false, 5);
                while (true) {
                    Object value3 = stateFlow.getValue();
                    Object updated3 = PlayerUiState.copy((PlayerUiState) value3, null, null, seekControlsState3, null, 0.0d, null, null, null, null, null, null, 0, null, 1048571);
                    if (stateFlow.compareAndSet(value3, updated3)) {
                        break;
                    }
                }
            }
            Player player4 = (Player) playerProvider.provide().get();
            if (flagSet.containsAny(4, 5, 3, 7, 13)) {
                // The controls are read straight from the player, not from the events. For
                // example, playWhenReady true with the player in STATE_BUFFERING gives buffering
                // true, while a paused player that is buffering gives false.
                boolean isPlaying = player4.isPlaying();
                boolean playWhenReady = player4.getPlayWhenReady();
                int playbackState = player4.getPlaybackState();
                boolean isAudio = AudioTags.isAudio(player4);
                boolean hasVideo = AudioTags.hasVideo(player4, true);
                // Buffering is true only while play is requested and the player is buffering.
                boolean buffering = playWhenReady && playbackState == Player.STATE_BUFFERING;
                ControlsState controlsState = new ControlsState(isPlaying, isAudio, hasVideo, buffering);
                // The new controls are saved to preferences before the state flow is updated, and
                // the same ControlsState instance goes into both.
                playbackController.preferences.save(controlsState);
                while (true) {
                    Object value4 = stateFlow.getValue();
                    Object updated4 = PlayerUiState.copy((PlayerUiState) value4, null, controlsState, null, null, 0.0d, null, null, null, null, null, null, 0, null, 1048573);
                    if (stateFlow.compareAndSet(value4, updated4)) {
                        break;
                    }
                }
            }
            return Unit.INSTANCE;
    }
}
