/*
 * Wraps another Executor. In mode 0 it catches RejectedExecutionException and completes the
 * waiting SettableFuture with it, so the failure goes to the result rather than to the caller. Any
 * other mode just forwards.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
  public final Object errorHandler;
  public final Executor delegate;
  /**
   * 0 turns on the rejection handling; every other value forwards without catching.
   */
  public final byte mode;

  public FallbackExecutor(Executor delegate, Object errorHandler, byte mode) {
    this.mode = mode;
    this.delegate = delegate;
    this.errorHandler = errorHandler;
  }

  @Override
  public final void execute(Runnable runnable) {
    switch (this.mode) {
      case 0:
        try {
          this.delegate.execute(runnable);
          return;
        } catch (RejectedExecutionException e) {
          // hand the rejection to the waiting result
          ((com.google.common.util.concurrent.SettableFuture) this.errorHandler).setException(e);
          return;
        }

      default:
        this.delegate.execute(runnable);
        return;
    }
  }
}
