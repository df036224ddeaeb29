package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of AudioTrack: hands out its serializer.
public final class AudioTrackCompanion {
    public KSerializer serializer() {
        return AudioTrackSerializer.INSTANCE;
    }
}
