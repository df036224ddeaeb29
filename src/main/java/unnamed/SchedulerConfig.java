package unnamed;

import kotlinx.coroutines.scheduling.TasksKt;

/** The scheduler's pool limits. */
public final class SchedulerConfig {
    public static final int maxPoolSize = TasksKt.MAX_POOL_SIZE;
}
