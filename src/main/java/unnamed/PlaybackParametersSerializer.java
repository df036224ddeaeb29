/*
 * Supplies ModelSerializer.INSTANCE as the kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PlaybackParametersSerializer {

    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
