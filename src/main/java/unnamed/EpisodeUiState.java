/*
 * Immutable value holding what is shown for one episode. Its nine final fields are set once by the
 * constructor, and equals, hashCode and toString all cover the same nine fields. The second
 * constructor builds an empty placeholder: all strings are empty, canEdit is false and download is
 * a new DownloadItem, while a bit of its mask decides which state it carries.
 */
package unnamed;

public final class EpisodeUiState {
    /**
     * cover and podcast are the only reference fields the constructor does not null-check, so
     * either may be null.
     */
    public final String cover;
    public final String podcast;

    public final DownloadItem download;

    public final String title;

    public final boolean canEdit;

    public final String progress;

    public final String description;

    public final String publishedAt;

    public final BackupState state;

    public EpisodeUiState(final BackupState state, final String title, final String podcast, final String publishedAt, final String cover, final String description, final String progress, final boolean canEdit, final DownloadItem download) {
        super();
        // Each getClass call throws NullPointerException on a null argument, so state, title,
        // publishedAt, description, progress and download are never null once construction
        // succeeds.
        state.getClass();
        title.getClass();
        publishedAt.getClass();
        description.getClass();
        progress.getClass();
        download.getClass();
        this.state = state;
        this.title = title;
        this.podcast = podcast;
        this.publishedAt = publishedAt;
        this.cover = cover;
        this.description = description;
        this.progress = progress;
        this.canEdit = canEdit;
        this.download = download;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodeUiState)) {
            return false;
        }
        final EpisodeUiState episodeUiState = (EpisodeUiState)other;
        // Fields are checked in constructor-parameter order. canEdit is a boolean, so it is
        // compared with != rather than through PrefKeys.areEqual.
        if (!PrefKeys.areEqual(this.state, episodeUiState.state)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.title, episodeUiState.title)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.podcast, episodeUiState.podcast)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.publishedAt, episodeUiState.publishedAt)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.cover, episodeUiState.cover)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.description, episodeUiState.description)) {
            return false;
        }
        if (!PrefKeys.areEqual(this.progress, episodeUiState.progress)) {
            return false;
        }
        if (this.canEdit != episodeUiState.canEdit) {
            return false;
        }
        if (!PrefKeys.areEqual(this.download, episodeUiState.download)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from state's hash times 31. It then folds in title through progress one
        // at a time with multiplier 31, folds in canEdit through mixFlag, and finally adds
        // download's hash. state and download are dereferenced directly because the constructor
        // rejects null for both.
        return this.download.hashCode() + HashUtil.mixFlag(HashUtil.mix(HashUtil.mix(HashUtil.mix(HashUtil.mix(HashUtil.mix(HashUtil.mix(this.state.hashCode() * 31, 31, this.title), 31, this.podcast), 31, this.publishedAt), 31, this.cover), 31, this.description), 31, this.progress), 31, this.canEdit);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EpisodeUiState(state=");
        stringBuilder.append(this.state);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", podcast=");
        StringFormat.appendPair(stringBuilder, this.podcast, ", publishedAt=", this.publishedAt, ", cover=");
        StringFormat.appendPair(stringBuilder, this.cover, ", description=", this.description, ", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(", canEdit=");
        stringBuilder.append(this.canEdit);
        stringBuilder.append(", download=");
        stringBuilder.append(this.download);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
    /**
     * When bit 0 of mask is set, the given state is ignored and DefaultState.INSTANCE is used:
     * mask 1 gives DefaultState, while mask 0 keeps state. With mask 0 the state must be non-null,
     * or the main constructor throws.
     */
    public EpisodeUiState(final InitialState state, int mask) {
        this((mask & 1) != 0 ? DefaultState.INSTANCE : state, "", "", "", "", "", "", false, new DownloadItem());
    }
}
