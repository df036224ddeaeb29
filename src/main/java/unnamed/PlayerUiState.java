package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The player's state: the one class behind the controller's state flow (PlaybackController), the player
 * repository's loaded book or episode (NodeChain, under the name BookState) and the player actions' state
 * (PlayerActionSlots, under the name PlayerState, as the position follower names it too: PositionFollower's PlayerState,
 * which it extends and which holds the track items and chapters). Its twenty fields in their order, which the copy and
 * constructor masks count: the status (ready, error, or the sheet shown), the controls, the seek controls, the
 * item id, the episode id, author, title, cover, the position within the current chapter (seconds), the track
 * items, the current track, the chapters, the current chapter, the progress, the speed and sleep timer, the
 * bookmarks, a bookmark being made, the session, and the seek interval and mode. Kotlin reads the other names
 * through extensions (BookState.kt); the fields after them are views of the same values, under the names that
 * their Java readers use.
 */
public final class PlayerUiState extends PositionFollower.PlayerState {
    public final Object status;
    public final Object controls;
    public final SeekControlsState seekControls;
    public final String mediaId;
    public final String variantId;
    public final String author;
    public final String title;
    public final String coverUrl;
    public final double positionSeconds;
    public final Object currentTrack;
    public final PlayerChapter currentChapter;
    public final TimeProgress progress;
    public final ScaledPosition playback;
    public final List<BookmarkItem> bookmarks;
    public final Object pending;
    public final Object session;
    public final int seekInterval;
    public final Object seekMode;
    // Where the playing item comes from (a ServerOrigin for a server session); copies keep it.
    public Origin origin;

    // Views: the book's id (none for an episode: the holder's update tells books from episodes by it) and the
    // author, the track items and chapters (whether the item has
    // several tracks, or chapters), the current chapter's range (the clip of the media items and the holder's
    // range), the whole item's range, and the current track's stream.
    public final String id;
    public final String artist;
    public final List items;
    public final List libraryItems;
    public final TimeRange timeRange;
    public final ClipRange clipRange;
    public final MediaDetails details;
    public final Media media;

    // The media stream of the current item.
    public static final class Media {
        public final String url;

        public Media(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Media && Objects.equals(url, ((Media) obj).url);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(url);
        }
    }

    public PlayerUiState(Object status, Object controls, SeekControlsState seekControls, String mediaId, String variantId,
            String author, String title, String coverUrl, double positionSeconds, List tracks, Object currentTrack,
            List<PlayerChapter> chapters, PlayerChapter currentChapter, TimeProgress progress, ScaledPosition playback,
            List<BookmarkItem> bookmarks, Object pending, Object session, int seekInterval, Object seekMode) {
        super(tracks, chapters);
        this.status = status;
        this.controls = controls;
        this.seekControls = seekControls;
        this.mediaId = mediaId;
        this.variantId = variantId;
        this.author = author;
        this.title = title;
        this.coverUrl = coverUrl;
        this.positionSeconds = positionSeconds;
        this.currentTrack = currentTrack;
        this.currentChapter = currentChapter;
        this.progress = progress;
        this.playback = playback;
        this.bookmarks = bookmarks;
        this.pending = pending;
        this.session = session;
        this.seekInterval = seekInterval;
        this.seekMode = seekMode;
        this.id = variantId == null ? mediaId : null;
        this.artist = author;
        this.items = tracks;
        this.libraryItems = chapters;
        this.timeRange = currentChapter == null ? null : new TimeRange(currentChapter.getStart(), currentChapter.getEnd());
        this.clipRange = currentChapter == null ? null : new ClipRange(currentChapter.getStart(), currentChapter.getEnd());
        double length = 0.0;
        for (Object track : tracks) {
            if (track instanceof ChapterItem) {
                length += ((ChapterItem) track).duration;
            }
        }
        this.details = new MediaDetails(0.0, length);
        this.media = new Media(currentTrack instanceof ChapterItem ? ((ChapterItem) currentTrack).url : null);
    }

    // A set bit i of mask takes the default of the i-th field (bits 1, 2, 13, 16 are always defaults here).
    public PlayerUiState(Object status, String mediaId, String variantId, String author, String title, String coverUrl,
            double positionSeconds, List tracks, Object currentTrack, List chapters, PlayerChapter currentChapter,
            ScaledPosition playback, List bookmarks, Object session, int seekInterval, Object seekMode, int mask) {
        this((mask & 1) != 0 ? null : status,
                null,
                new SeekControlsState(false, false, false),
                (mask & 8) != 0 ? "" : mediaId,
                (mask & 16) != 0 ? null : variantId,
                (mask & 32) != 0 ? "" : author,
                (mask & 64) != 0 ? "" : title,
                (mask & 128) != 0 ? null : coverUrl,
                (mask & 256) != 0 ? 0.0 : positionSeconds,
                (mask & 512) != 0 || tracks == null ? Collections.emptyList() : tracks,
                (mask & 1024) != 0 ? null : currentTrack,
                (mask & 2048) != 0 || chapters == null ? Collections.emptyList() : chapters,
                (mask & 4096) != 0 ? null : currentChapter,
                new TimeProgress(0L, 0L, 0.0f, 0.0f),
                (mask & 16384) != 0 || playback == null ? new ScaledPosition(1.0f, 0L) : playback,
                (mask & 32768) != 0 || bookmarks == null ? Collections.emptyList() : bookmarks,
                null,
                (mask & 131072) != 0 ? null : session,
                (mask & 262144) != 0 ? 0 : seekInterval,
                (mask & 524288) != 0 ? null : seekMode);
    }

    // A set bit of mask keeps the state's own field (bits as the fields count); the others are replaced.
    public static PlayerUiState copy(PlayerUiState s, Object status, Object controls, SeekControlsState seekControls,
            String title, double positionSeconds, Object currentTrack, PlayerChapter currentChapter, TimeProgress progress,
            ScaledPosition playback, List bookmarks, Object pending, int seekInterval, Object seekMode, int mask) {
        PlayerUiState copy = new PlayerUiState((mask & 1) != 0 ? s.status : status,
                (mask & 2) != 0 ? s.controls : controls,
                (mask & 4) != 0 ? s.seekControls : seekControls,
                s.mediaId, s.variantId, s.author,
                (mask & 64) != 0 ? s.title : title,
                s.coverUrl,
                (mask & 256) != 0 ? s.positionSeconds : positionSeconds,
                s.tracks,
                (mask & 1024) != 0 ? s.currentTrack : currentTrack,
                s.chapters,
                (mask & 4096) != 0 ? s.currentChapter : currentChapter,
                (mask & 8192) != 0 ? s.progress : progress,
                (mask & 16384) != 0 ? s.playback : playback,
                (mask & 32768) != 0 ? s.bookmarks : bookmarks == null ? Collections.emptyList() : new ArrayList<BookmarkItem>(bookmarks),
                (mask & 65536) != 0 ? s.pending : pending,
                s.session,
                (mask & 262144) != 0 ? s.seekInterval : seekInterval,
                (mask & 524288) != 0 ? s.seekMode : seekMode);
        copy.origin = s.origin;
        return copy;
    }

    // The player actions' name for copy.
    public static PlayerUiState copyOf(PlayerUiState s, Object status, Object controls, SeekControlsState seekControls,
            String title, double positionSeconds, Object currentTrack, PlayerChapter currentChapter, TimeProgress progress,
            ScaledPosition playback, List bookmarks, Object pending, int seekInterval, Object seekMode, int mask) {
        return copy(s, status, controls, seekControls, title, positionSeconds, currentTrack, currentChapter, progress,
                playback, bookmarks, pending, seekInterval, seekMode, mask);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerUiState)) {
            return false;
        }
        PlayerUiState o = (PlayerUiState) obj;
        return Objects.equals(status, o.status) && Objects.equals(controls, o.controls)
                && Objects.equals(seekControls, o.seekControls) && Objects.equals(mediaId, o.mediaId)
                && Objects.equals(variantId, o.variantId) && Objects.equals(author, o.author)
                && Objects.equals(title, o.title) && Objects.equals(coverUrl, o.coverUrl)
                && Double.compare(positionSeconds, o.positionSeconds) == 0 && Objects.equals(tracks, o.tracks)
                && Objects.equals(currentTrack, o.currentTrack) && Objects.equals(chapters, o.chapters)
                && Objects.equals(currentChapter, o.currentChapter) && Objects.equals(progress, o.progress)
                && Objects.equals(playback, o.playback) && Objects.equals(bookmarks, o.bookmarks)
                && Objects.equals(pending, o.pending) && Objects.equals(session, o.session)
                && seekInterval == o.seekInterval && Objects.equals(seekMode, o.seekMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, controls, seekControls, mediaId, variantId, author, title, coverUrl, positionSeconds,
                tracks, currentTrack, chapters, currentChapter, progress, playback, bookmarks, pending, session,
                seekInterval, seekMode);
    }
}
