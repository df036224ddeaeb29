package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A {@link SourceBase} backed by the current thread's {@link ThreadLocalRandom}.
 */
public abstract class RandomSourceBase extends SourceBase {

  /** Returns the current thread's random generator. */
  public Random getRandom() {
    // The instance belongs to the calling thread and must not be handed to other threads.
    ThreadLocalRandom result = ThreadLocalRandom.current();
    return result;
  }

  public RandomSourceBase() {
    super(0);
  }
}
