/*
 * Plugins callback that finishes wiring a BackupSubscriberState once a subscription arrives. It
 * stores the subscription, builds the AppCore from the bus's settings and listener plus a
 * dispatcher chosen by SDK level, and then flushes the events the bus queued before that point.
 * Errors are forwarded to the same bus.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class BackupSubscriber extends Plugins {
  public final BackupSubscriberState state;

  public BackupSubscriber(BackupSubscriberState backupSubscriberState) {
    this.state = backupSubscriberState;
  }

  @Override // Plugins
  public final void onSubscribe(SubscriptionHandle subscription) {
    BackupSubscriberState bridge = this.state;
    bridge.subscription = subscription;

    EventBus bus = bridge.bus;

    // API 34 and later use Api34Support; older releases fall back to the legacy dispatcher.
    bridge.core = new AppCore(
        bridge.subscription,
        bus.settings,
        bus.listener,
        Build.VERSION.SDK_INT >= 34 ? Api34Support.create() : Dispatcher.createLegacy()
    );

    EventBus busInternal = bridge.bus;
    
    // Move pending events out under the write lock, then dispatch them
    ArrayList pending = new ArrayList();
    ReadWriteLock lock = (ReadWriteLock) busInternal.lock;
    
    // The state change and the queue drain happen together under the write lock, and the copied
    // list lets dispatch be posted to the handler without holding the lock.
    lock.writeLock().lock();
    try {
        busInternal.state = 1;
        pending.addAll(busInternal.pendingEvents);
        busInternal.pendingEvents.clear();
    } finally {
        lock.writeLock().unlock();
    }
    
    busInternal.handler.post(new PendingEventsTask(pending, busInternal.state, null));
  }

  @Override // Plugins
  public final void onError(Throwable error) {
    this.state.bus.postError(error);
  }
}
