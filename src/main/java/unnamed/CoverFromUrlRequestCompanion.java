package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of CoverFromUrlRequest: hands out its serializer. */
public final class CoverFromUrlRequestCompanion {
    public KSerializer serializer() {
        return Serializers.INSTANCE;
    }
}
