package unnamed;

// What a BackupSubscriber shares with its event bus: the bus, and the subscription and core made on subscribe.
public final class BackupSubscriberState {
    public final EventBus bus;
    public SubscriptionHandle subscription;
    public AppCore core;

    public BackupSubscriberState(EventBus bus) {
        this.bus = bus;
    }
}
