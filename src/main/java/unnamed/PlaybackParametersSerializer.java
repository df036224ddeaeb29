package unnamed;

public final class PlaybackParametersSerializer {

    /**
     * Every call returns ModelSerializer.INSTANCE instead of building a new serializer.
     */
    public final SerialAdapter serializer() {
        return ModelSerializer.INSTANCE;
    }
}
