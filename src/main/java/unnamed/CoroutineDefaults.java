package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class CoroutineDefaults {
  public static final int DEFAULT_CONCURRENCY;

  static {
    // This is always 0, whatever the system property says.
    DEFAULT_CONCURRENCY = 0;
    // the property is read, but its value is not kept
    SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
  }
}
