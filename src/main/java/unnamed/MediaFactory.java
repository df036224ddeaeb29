/*
 * Builds a Renderer from a media source, options, an Allocator and a track callback.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Allocator;

public interface MediaFactory {
    Renderer create(MediaSource source, MediaOptions options, Allocator allocator, TrackCallback callback);
}
