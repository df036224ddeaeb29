package unnamed;

import java.util.Objects;

// An audio track of the playing item: where it starts in the item (seconds) and whether it is switched off (the
// player's track items, ChapterItem, are Tracks).
public class Track {
    public final double startOffset;
    public final boolean disabled;

    public Track(double startOffset, boolean disabled) {
        this.startOffset = startOffset;
        this.disabled = disabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Track && ((Track) o).startOffset == startOffset && ((Track) o).disabled == disabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startOffset, disabled);
    }
}
