package unnamed;

/** The singleton player binding (SwitchingProvider2 id 10). */
public final class PlayerHolder extends PlayerProvider implements PlayerSession {
    public Object stateHolder;
}
