/*
 * Returns the shared SettingsSerializerImpl instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerProvider {

    public final KSerializer serializer() {
        return SettingsSerializerImpl.INSTANCE;
    }
}
