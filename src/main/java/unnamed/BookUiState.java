/*
 * Final fields holding one book screen's state: backup and API states, display strings, progress,
 * three flags, and the RSS-feed pagination and download records. Instances come from the full
 * constructor, which null-checks every reference, or from the mask constructor, which swaps chosen
 * arguments for defaults and then delegates to the full one. equals, hashCode and toString all
 * walk the same twenty-one fields in declaration order.
 */
package unnamed;

public class BookUiState {
    public final BackupState state;
    /**
     * Always ApiStates.Idle when the mask constructor is used; only the full constructor accepts
     * another value.
     */
    public final ApiState apiState;
    public final String author;
    public final String narrator;
    public final String title;
    public final String subtitle;
    public final String duration;
    public final String remaining;
    public final String cover;
    public final String description;
    public final String publishYear;
    public final String publisher;
    public final String genres;
    public final String language;
    public final int progress;
    public final boolean isEbook;
    public final boolean isSingleTrack;
    public final boolean canEdit;
    public final Pagination generatedRssFeed;
    public final Download download;
    public final Downloads downloads;

    // Each set bit of mask replaces the matching argument with its default value.
    public BookUiState(BackupState state, String author, String narrator, String title, String subtitle, String duration,
            String remaining, String cover, String description, String publishYear, String publisher, String genres,
            String language, int progress, boolean isEbook, boolean isSingleTrack, boolean canEdit,
            Pagination generatedRssFeed, Download download, Downloads downloads, int mask) {
        // Bit 0x1 selects state, and bit 0x2 is never read because apiState has no parameter here;
        // bits 0x4 to 0x100000 follow the remaining parameters in order. Example: mask 0x14 is 0x4
        // | 0x10, so author and title become empty strings and every other argument passes
        // through. Defaults are substituted before delegation, so a null argument is accepted only
        // when its bit is set; otherwise the full constructor's checks throw.
        this((mask & 1) != 0 ? DefaultState.INSTANCE : state,
                ApiStates.Idle,
                (mask & 4) != 0 ? "" : author,
                (mask & 8) != 0 ? "" : narrator,
                (mask & 0x10) != 0 ? "" : title,
                (mask & 0x20) != 0 ? "" : subtitle,
                (mask & 0x40) != 0 ? "" : duration,
                (mask & 0x80) != 0 ? "" : remaining,
                (mask & 0x100) != 0 ? "" : cover,
                (mask & 0x200) != 0 ? "" : description,
                (mask & 0x400) != 0 ? "" : publishYear,
                (mask & 0x800) != 0 ? "" : publisher,
                (mask & 0x1000) != 0 ? "" : genres,
                (mask & 0x2000) != 0 ? "" : language,
                (mask & 0x4000) != 0 ? 0 : progress,
                (0x8000 & mask) != 0 ? false : isEbook,
                (0x10000 & mask) != 0 ? false : isSingleTrack,
                (0x20000 & mask) != 0 ? false : canEdit,
                (0x40000 & mask) != 0 ? new Pagination(127) : generatedRssFeed,
                (0x80000 & mask) != 0 ? new Download(null, 63, null) : download,
                (mask & 0x100000) != 0 ? new Downloads() : downloads);
    }

    /**
     * Returns true at once for the same reference and false for any non-BookUiState, then stops at
     * the first differing field. Reference fields go through Objects2.areEqual and primitives
     * through !=.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookUiState)) {
            return false;
        }
        BookUiState that = (BookUiState) other;
        if (!Objects2.areEqual(state, that.state)) {
            return false;
        }
        if (!Objects2.areEqual(apiState, that.apiState)) {
            return false;
        }
        if (!Objects2.areEqual(author, that.author)) {
            return false;
        }
        if (!Objects2.areEqual(narrator, that.narrator)) {
            return false;
        }
        if (!Objects2.areEqual(title, that.title)) {
            return false;
        }
        if (!Objects2.areEqual(subtitle, that.subtitle)) {
            return false;
        }
        if (!Objects2.areEqual(duration, that.duration)) {
            return false;
        }
        if (!Objects2.areEqual(remaining, that.remaining)) {
            return false;
        }
        if (!Objects2.areEqual(cover, that.cover)) {
            return false;
        }
        if (!Objects2.areEqual(description, that.description)) {
            return false;
        }
        if (!Objects2.areEqual(publishYear, that.publishYear)) {
            return false;
        }
        if (!Objects2.areEqual(publisher, that.publisher)) {
            return false;
        }
        if (!Objects2.areEqual(genres, that.genres)) {
            return false;
        }
        if (!Objects2.areEqual(language, that.language)) {
            return false;
        }
        if (progress != that.progress) {
            return false;
        }
        if (isEbook != that.isEbook) {
            return false;
        }
        if (isSingleTrack != that.isSingleTrack) {
            return false;
        }
        if (canEdit != that.canEdit) {
            return false;
        }
        if (!Objects2.areEqual(generatedRssFeed, that.generatedRssFeed)) {
            return false;
        }
        if (!Objects2.areEqual(download, that.download)) {
            return false;
        }
        if (!Objects2.areEqual(downloads, that.downloads)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them. Example: state hash
        // 1 and apiState hash 2 give a seed of (2 + 1 * 31) * 31 = 1023 for the string chain.
        // Overflow wraps silently as usual int arithmetic.
        int result = state.hashCode() * 31;
        // Each nested call receives the running value, the multiplier 31 and the next string; the
        // innermost handles author and the outermost handles language.
        int stringsHash = HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString((apiState.hashCode() + result) * 31,
                31, author), 31, narrator), 31, title), 31, subtitle), 31, duration), 31, remaining), 31, cover), 31, description), 31, publishYear), 31, publisher), 31, genres), 31, language);
        // progress is folded first, then isEbook, isSingleTrack and canEdit, each step taking the
        // previous result.
        int flagsHash = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean(StringFormat.hashInt(progress, stringsHash, 31), 31, isEbook), 31, isSingleTrack), 31, canEdit);
        int withFeed = (generatedRssFeed.hashCode() + flagsHash) * 31;
        int withDownload = (download.hashCode() + withFeed) * 31;
        // downloads is added without a final multiply, so its hash is the last term of the result.
        return downloads.hashCode() + withDownload;
    }

    @Override
    public final String toString() {
        // Each appendPair call is given the label of the field that the following statement
        // writes, so labels and values alternate with no gap or repeat.
        StringBuilder builder = new StringBuilder("BookUiState(state=");
        builder.append(state);
        builder.append(", apiState=");
        builder.append(apiState);
        builder.append(", author=");
        StringFormat.appendPair(builder, author, ", narrator=", narrator, ", title=");
        StringFormat.appendPair(builder, title, ", subtitle=", subtitle, ", duration=");
        StringFormat.appendPair(builder, duration, ", remaining=", remaining, ", cover=");
        StringFormat.appendPair(builder, cover, ", description=", description, ", publishYear=");
        StringFormat.appendPair(builder, publishYear, ", publisher=", publisher, ", genres=");
        StringFormat.appendPair(builder, genres, ", language=", language, ", progress=");
        builder.append(progress);
        builder.append(", isEbook=");
        builder.append(isEbook);
        builder.append(", isSingleTrack=");
        StringFormat.appendBooleanPair(builder, isSingleTrack, ", canEdit=", canEdit, ", generatedRssFeed=");
        return builder.append(generatedRssFeed).append(", download=").append(download).append(", downloads=").append(downloads).append(")").toString();
    }

    /**
     * Checks every reference parameter before any field is assigned, using getClass() to throw
     * NullPointerException on null. The five middle strings are passed together to
     * ObjectUtils.requireNonNulls5 instead; the int and boolean parameters need no check.
     */
    public BookUiState(BackupState state, ApiState apiState, String author, String narrator, String title, String subtitle,
            String duration, String remaining, String cover, String description, String publishYear, String publisher,
            String genres, String language, int progress, boolean isEbook, boolean isSingleTrack, boolean canEdit,
            Pagination generatedRssFeed, Download download, Downloads downloads) {
        state.getClass();
        apiState.getClass();
        author.getClass();
        narrator.getClass();
        title.getClass();
        ObjectUtils.requireNonNulls5(subtitle, duration, remaining, cover, description);
        publishYear.getClass();
        publisher.getClass();
        genres.getClass();
        language.getClass();
        generatedRssFeed.getClass();
        download.getClass();
        downloads.getClass();
        this.state = state;
        this.apiState = apiState;
        this.author = author;
        this.narrator = narrator;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.remaining = remaining;
        this.cover = cover;
        this.description = description;
        this.publishYear = publishYear;
        this.publisher = publisher;
        this.genres = genres;
        this.language = language;
        this.progress = progress;
        this.isEbook = isEbook;
        this.isSingleTrack = isSingleTrack;
        this.canEdit = canEdit;
        this.generatedRssFeed = generatedRssFeed;
        this.download = download;
        this.downloads = downloads;
    }
}
