package unnamed;

import java.util.Objects;

/** Episode edit part of the item edit screen: the episode being edited, its details and whether it is saving. */
public final class EpisodeUpdate {
    public final long episodeTime;
    public final Object episode;
    public final Object details;
    public final boolean isSaving;

    public EpisodeUpdate(long episodeTime, Object episode, Object details, boolean isSaving) {
        this.episodeTime = episodeTime;
        this.episode = episode;
        this.details = details;
        this.isSaving = isSaving;
    }

    // Each set bit of $default takes the default: 0, no episode, no details, not saving.
    public EpisodeUpdate(long episodeTime, Object episode, Object details, int $default) {
        this(($default & 1) != 0 ? 0L : episodeTime, ($default & 2) != 0 ? null : episode, ($default & 4) != 0 ? null : details, false);
    }

    // Each set bit of mask keeps the field of source; the others take the value given.
    public static EpisodeUpdate copy(EpisodeUpdate source, long episodeTime, Object episode, Object details, boolean isSaving, int mask) {
        return new EpisodeUpdate((mask & 1) != 0 ? source.episodeTime : episodeTime, (mask & 2) != 0 ? source.episode : episode,
                (mask & 4) != 0 ? source.details : details, (mask & 8) != 0 ? source.isSaving : isSaving);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EpisodeUpdate)) return false;
        EpisodeUpdate that = (EpisodeUpdate) other;
        return episodeTime == that.episodeTime && Objects.equals(episode, that.episode) && Objects.equals(details, that.details)
                && isSaving == that.isSaving;
    }

    @Override
    public int hashCode() {
        return Objects.hash(episodeTime, episode, details, isSaving);
    }
}
