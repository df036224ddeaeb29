package unnamed;

/** View model of SwitchingProvider index 12, over a SharedRepository (kind 1). */
public final class NotificationHolder extends BaseViewModel {
    public final SharedRepository repository;

    public NotificationHolder(SharedRepository repository) {
        this.repository = repository;
    }
}
