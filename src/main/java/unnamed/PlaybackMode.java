package unnamed;

// Which controls the player shows: with or without library items, one item or several.
public interface PlaybackMode {
}
