package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link TasksResponse}: hands out its serializer. */
public final class TasksResponseCompanion {
    public final KSerializer serializer() {
        return TasksResponseSerializer.INSTANCE;
    }
}
