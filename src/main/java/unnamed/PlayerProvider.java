package unnamed;

/** Holds the player lazily; controllerFuture()/provide() hand out the same lazy reference. */
public class PlayerProvider {
    public LazyRef playerLazy;

    public final LazyRef controllerFuture() {
        return playerLazy;
    }

    public final LazyRef provide() {
        return playerLazy;
    }
}
