package unnamed;

/**
 * Supplies per-item progress and duration, plus one shared playback state.
 */
public interface ItemStateProvider {
    Bounds getProgress(Item libraryItem);
    PlaybackState getPlaybackState();
    long getDuration(Item libraryItem);
}
