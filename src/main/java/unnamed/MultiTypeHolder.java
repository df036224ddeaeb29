package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTypeHolder {
  public final byte kind;

  /** Backing object; its type depends on {@code kind}. */
  public Object state;

  public MultiTypeHolder(Object state, byte kind) {
    this.kind = kind;
    this.state = state;
  }

  /**
   * Always sets kind to 3 and wraps z in a new AtomicBoolean, so here kind 3 pairs with an
   * AtomicBoolean state.
   */
  public MultiTypeHolder(boolean z) {
    this.kind = 3;
    this.state = new AtomicBoolean(z);
  }

  /**
   * Leaves state null until it is assigned.
   */
  public MultiTypeHolder(byte kind, boolean flag) {
    this.kind = kind;
  }
}
