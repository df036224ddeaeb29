package unnamed;

public final class PlaybackSerializerHolder {

    /**
     * Always returns the one shared BatchLibraryItemsRequestSerializer instance.
     */
    public final TypeSerializer serializer() {
        return BatchLibraryItemsRequestSerializer.INSTANCE;
    }
}
