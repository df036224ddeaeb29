package unnamed;

// The play controls as the player's events lambda (PlayerEventsLambda) names them: the same four flags as ControlState,
// which PlaybackController.update publishes (playing, the play/pause button enabled, the play button shown, buffering).
public final class ControlsState extends ControlState {
    public ControlsState(boolean isPlaying, boolean isAudio, boolean hasVideo, boolean buffering) {
        super(isPlaying, isAudio, hasVideo, buffering);
    }
}
