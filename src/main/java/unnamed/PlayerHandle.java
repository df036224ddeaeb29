package unnamed;

// What the player repository's item factory (its elements, MediaItemFactory) holds for the position follower: the
// player's state holder (PlayerStateHolder), as player.
public class PlayerHandle {
    public Object player;
}
