package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

// The state of the player screen and of the media items handed to the player.
public final class PlayerUiState {
    public final String mediaId;
    public final Object controls;
    public final SeekControlsState seekControls;
    public final String title;
    public final String id;
    public final String artist;
    public final double positionSeconds;
    public final String author;
    public final String coverUrl;
    public final MediaDetails details;
    public final List items;
    public final List libraryItems;
    public final List chapters;
    public final TimeProgress progress;
    public final ScaledPosition playback;
    public final TimeRange timeRange;
    public final ClipRange clipRange;
    public final Media media;
    public final int variantIndex;
    public final String variantId;
    // Where the playing item comes from (a ServerOrigin for a server session); copies keep it.
    public Origin origin;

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

    public PlayerUiState(String mediaId, Object controls, SeekControlsState seekControls, String title, String id, String artist, double positionSeconds, String author, String coverUrl, MediaDetails details, List items, List libraryItems, List chapters, TimeProgress progress, ScaledPosition playback, TimeRange timeRange, ClipRange clipRange, Media media, int variantIndex, String variantId) {
        this.mediaId = mediaId;
        this.controls = controls;
        this.seekControls = seekControls;
        this.title = title;
        this.id = id;
        this.artist = artist;
        this.positionSeconds = positionSeconds;
        this.author = author;
        this.coverUrl = coverUrl;
        this.details = details;
        this.items = items;
        this.libraryItems = libraryItems;
        this.chapters = chapters;
        this.progress = progress;
        this.playback = playback;
        this.timeRange = timeRange;
        this.clipRange = clipRange;
        this.media = media;
        this.variantIndex = variantIndex;
        this.variantId = variantId;
    }

    // A set bit i of mask takes the default for the i-th value; the playback, ranges and media start at their defaults.
    public PlayerUiState(String mediaId, Object controls, SeekControlsState seekControls, String title, String id, String artist, double positionSeconds, String author, String coverUrl, MediaDetails details, List items, List libraryItems, List chapters, TimeProgress progress, int variantIndex, String variantId, int mask) {
        this((mask & 1) != 0 ? "" : mediaId,
                (mask & 2) != 0 ? null : controls,
                (mask & 4) != 0 ? new SeekControlsState(false, false, false) : seekControls,
                (mask & 8) != 0 ? "" : title,
                (mask & 16) != 0 ? "" : id,
                (mask & 32) != 0 ? "" : artist,
                (mask & 64) != 0 ? 0.0 : positionSeconds,
                (mask & 128) != 0 ? "" : author,
                (mask & 256) != 0 ? null : coverUrl,
                (mask & 512) != 0 ? null : details,
                (mask & 1024) != 0 ? Collections.emptyList() : items,
                (mask & 2048) != 0 ? Collections.emptyList() : libraryItems,
                (mask & 4096) != 0 ? Collections.emptyList() : chapters,
                (mask & 8192) != 0 ? null : progress,
                new ScaledPosition(1.0f, 0L), null, null, new Media(null),
                (mask & 262144) != 0 ? 0 : variantIndex,
                (mask & 524288) != 0 ? null : variantId);
    }

    // A set bit of mask keeps the state's own value; bits 0-3, 6, 9-11 and 13-15, 18, 19 stand for the arguments in order.
    public static PlayerUiState copy(PlayerUiState s, String mediaId, Object controls, SeekControlsState seekControls, String title, double positionSeconds, MediaDetails details, List items, TimeProgress progress, ScaledPosition playback, TimeRange timeRange, List libraryItems, int variantIndex, String variantId, int mask) {
        PlayerUiState copy = new PlayerUiState((mask & 1) != 0 ? s.mediaId : mediaId,
                (mask & 2) != 0 ? s.controls : controls,
                (mask & 4) != 0 ? s.seekControls : seekControls,
                (mask & 8) != 0 ? s.title : title,
                s.id, s.artist,
                (mask & 64) != 0 ? s.positionSeconds : positionSeconds,
                s.author, s.coverUrl,
                (mask & 512) != 0 ? s.details : details,
                (mask & 1024) != 0 ? s.items : items,
                (mask & 2048) != 0 ? s.libraryItems : libraryItems,
                s.chapters,
                (mask & 8192) != 0 ? s.progress : progress,
                (mask & 16384) != 0 ? s.playback : playback,
                (mask & 32768) != 0 ? s.timeRange : timeRange,
                s.clipRange, s.media,
                (mask & 262144) != 0 ? s.variantIndex : variantIndex,
                (mask & 524288) != 0 ? s.variantId : variantId);
        copy.origin = s.origin;
        return copy;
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
        return Objects.equals(mediaId, o.mediaId) && Objects.equals(controls, o.controls)
                && Objects.equals(seekControls, o.seekControls) && Objects.equals(title, o.title)
                && Objects.equals(id, o.id) && Objects.equals(artist, o.artist)
                && Double.compare(positionSeconds, o.positionSeconds) == 0 && Objects.equals(author, o.author)
                && Objects.equals(coverUrl, o.coverUrl) && Objects.equals(details, o.details)
                && Objects.equals(items, o.items) && Objects.equals(libraryItems, o.libraryItems)
                && Objects.equals(chapters, o.chapters) && Objects.equals(progress, o.progress)
                && Objects.equals(playback, o.playback) && Objects.equals(timeRange, o.timeRange)
                && Objects.equals(clipRange, o.clipRange) && Objects.equals(media, o.media)
                && variantIndex == o.variantIndex && Objects.equals(variantId, o.variantId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaId, controls, seekControls, title, id, artist, positionSeconds, author, coverUrl,
                details, items, libraryItems, chapters, progress, playback, timeRange, clipRange, media, variantIndex,
                variantId);
    }
}
