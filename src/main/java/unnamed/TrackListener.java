package unnamed;

/**
 * Only onEvent must be implemented; every other callback defaults to doing nothing.
 */
public interface TrackListener {
    default void onBegin(Track track) {
    }

    default void onChanged(Track track, boolean hasVisuals) {
    }

    default void onEnd(Track track) {
    }

    void onEvent(Track track, Change change);

    default void onReset() {
    }

    default void onUpdated(Track track, Change change) {
    }
}
