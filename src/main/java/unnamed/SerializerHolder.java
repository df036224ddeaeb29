package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Returns the shared FieldSerializers instance on every call rather than building a new
     * serializer.
     */
    public final KSerializer serializer() {
        return FieldSerializers.INSTANCE;
    }

    /** The other companion of this name, for the model whose serializer is HolderSerializer. */
    public static final class OfHolderSerializer {
       /**
        * Always returns the same shared serializer instance.
        */
       public final KSerializer serializer() {
          return HolderSerializer.INSTANCE;
       }
    }
}
