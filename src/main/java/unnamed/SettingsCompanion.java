/*
 * serializer() returns the shared PermissionsSerializer.INSTANCE rather than creating one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {
    public final KSerializer serializer() {
        return PermissionsSerializer.INSTANCE;
    }
}
