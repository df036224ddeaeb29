package unnamed;

public final class ViewOptionsSerializers {

    /**
     * Always returns the shared ViewOptionSerializer instance.
     */
    public final KSerializer serializer() {
        return ViewOptionSerializer.INSTANCE;
    }
}
