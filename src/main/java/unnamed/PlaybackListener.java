/*
 * No-op lifecycle callbacks; the default onError returns a failed result wrapping PlaybackError
 * -6.
 */
package unnamed;

public interface PlaybackListener {
    default void onStart() {}

    default void onStop() {}

    default void onPause() {}

    default PlaybackResult onError(final MediaError mediaError) {
        return Results.failed(new PlaybackError(-6));
    }
}
