package unnamed;

// A chapter of the player state: where it starts in the item, in seconds (the player's chapters, PlayerChapter,
// through PositionMark).
public class Chapter {
    public final double start;

    public Chapter(double start) {
        this.start = start;
    }
}
