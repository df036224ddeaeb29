package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of {@link CurrentDailyLog}: hands out its serializer.
public final class CurrentDailyLogCompanion {
    public final KSerializer serializer() {
        return CurrentDailyLogDescriptor.INSTANCE;
    }
}
