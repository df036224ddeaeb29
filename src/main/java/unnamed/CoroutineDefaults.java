package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class CoroutineDefaults {
  public static final int DEFAULT_CONCURRENCY;

  static {
    // This comes from the system property, or 16 when it is not set.
    // the property is read, and its value is kept
    DEFAULT_CONCURRENCY = (int) SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
  }
}
