package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

// The player's state: what plays (status, title, author, item) and the player screen's parts.
public final class PlayerState {
    public final Object status;
    public final String title;
    public final String author;
    public final String itemId;
    public final double start;
    public final double duration;
    public final boolean isMedia;
    public final boolean playing;
    public final Object sheet;
    public final double position;
    public final Track track;
    public final Object positionInfo;
    public final ScaledPosition speedSettings;
    public final int flags;
    public final Chapter chapter;
    public final List chapters;
    public final List tracks;
    public final String query;

    public PlayerState(Object status, String title, String author, String itemId, double start, double duration,
            boolean isMedia) {
        this(status, title, author, itemId, start, duration, isMedia, null, start, null, null, null, 0, null,
                Collections.emptyList(), Collections.emptyList(), "");
    }

    public PlayerState(Object status, String title, String author, String itemId, double start, double duration,
            boolean isMedia, Object sheet, double position, Track track, Object positionInfo,
            ScaledPosition speedSettings, int flags, Chapter chapter, List chapters, List tracks, String query) {
        this.status = status;
        this.title = title;
        this.author = author;
        this.itemId = itemId;
        this.start = start;
        this.duration = duration;
        this.isMedia = isMedia;
        this.playing = isMedia;
        this.sheet = sheet;
        this.position = position;
        this.track = track;
        this.positionInfo = positionInfo;
        this.speedSettings = speedSettings;
        this.flags = flags;
        this.chapter = chapter;
        this.chapters = chapters;
        this.tracks = tracks;
        this.query = query;
    }

    // Null arguments keep the old value; position and flags are taken where the mask's bits 8 and 12 are clear.
    public static PlayerState copy(PlayerState s, Object sheet, Object a2, Object a3, Object a4, double position,
            Track track, Object a7, Object positionInfo, ScaledPosition speedSettings, Object a10, Object a11,
            int flags, Chapter chapter, int mask) {
        return new PlayerState(s.status, s.title, s.author, s.itemId, s.start, s.duration, s.isMedia,
                sheet != null ? sheet : s.sheet, (mask & 256) == 0 ? position : s.position,
                track != null ? track : s.track, positionInfo != null ? positionInfo : s.positionInfo,
                speedSettings != null ? speedSettings : s.speedSettings, (mask & 4096) == 0 ? flags : s.flags,
                chapter != null ? chapter : s.chapter, s.chapters, s.tracks, s.query);
    }

    public static PlayerState copyOf(PlayerState s, Object sheet, Object a2, Object a3, Object a4, double position,
            Track track, Object a7, Object positionInfo, ScaledPosition speedSettings, Object a10, Object a11,
            int flags, Chapter chapter, int mask) {
        return copy(s, sheet, a2, a3, a4, position, track, a7, positionInfo, speedSettings, a10, a11, flags, chapter, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerState)) {
            return false;
        }
        PlayerState o = (PlayerState) other;
        return Objects.equals(status, o.status) && Objects.equals(title, o.title) && Objects.equals(author, o.author)
                && Objects.equals(itemId, o.itemId) && start == o.start && duration == o.duration
                && isMedia == o.isMedia && Objects.equals(sheet, o.sheet) && position == o.position
                && Objects.equals(track, o.track) && Objects.equals(positionInfo, o.positionInfo)
                && Objects.equals(speedSettings, o.speedSettings) && flags == o.flags
                && Objects.equals(chapter, o.chapter) && Objects.equals(chapters, o.chapters)
                && Objects.equals(tracks, o.tracks) && Objects.equals(query, o.query);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, title, author, itemId, start, duration, isMedia, sheet, position, track,
                positionInfo, speedSettings, flags, chapter, chapters, tracks, query);
    }

    @Override
    public String toString() {
        return "PlayerState(status=" + status + ", title=" + title + ", itemId=" + itemId + ", position=" + position + ")";
    }
}
