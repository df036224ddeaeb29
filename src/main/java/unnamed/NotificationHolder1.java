package unnamed;

/** View model of SwitchingProvider index 20: two repositories over the cache store, the player repository and the server's base URL. */
public final class NotificationHolder1 extends BaseViewModel {
    public final CompositeRepository composite;
    public final PlayerRepository player;
    public final ItemRepository items;
    public final String baseUrl;

    public NotificationHolder1(CompositeRepository composite, PlayerRepository player, ItemRepository items, String baseUrl) {
        this.composite = composite;
        this.player = player;
        this.items = items;
        this.baseUrl = baseUrl;
    }
}
