/*
 * Groups the mutable state of one queue: its token, source, config, current state, timeout,
 * policy, a closed flag and a deque of pending entries. initialState starts as QueueState.INITIAL.
 * The class holds data only.
 */
package unnamed;

import java.util.ArrayDeque;

public final class StateQueue {
   public final Object token;
   public final QueueSource source;
   public QueueConfig config;
   public QueueState state;
   public QueueTimeout timeout;
   public QueuePolicy policy;
   public boolean isClosed;
   public final ArrayDeque pending;
   public QueueState initialState;

   public StateQueue(Object token, QueueSource source, QueueConfig config, QueueState state, QueueTimeout timeout, QueuePolicy policy) {
      super();
      this.token = token;
      this.source = source;
      this.config = config;
      this.state = state;
      this.timeout = timeout;
      this.policy = policy;
      // Each queue gets its own empty deque. ArrayDeque rejects null elements, so pending can
      // never hold null.
      this.pending = new ArrayDeque<>();
      this.initialState = QueueState.INITIAL;
   }
}
