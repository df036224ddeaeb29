package unnamed;

/**
 * Returns the shared MediaProgressSerializer instance on every call.
 */
public final class EpisodeSerializerHolder {
    public final FieldSerializer serializer() {
        return MediaProgressSerializer.INSTANCE;
    }
}
