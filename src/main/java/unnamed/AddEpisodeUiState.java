/*
 * Holds everything the add-episode screen shows: a backup state, a download state, author, title
 * and cover text, the episode list and the filter settings. The fields are final, so every change
 * produces a new instance. The bitmask constructor fills in defaults and the static copy replaces
 * only the download state, episodes or filter. equals, hashCode and toString all go over the same
 * seven fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class AddEpisodeUiState {
    /**
     * Overall screen state; the bitmask constructor sets it to DefaultState when its bit is set.
     */
    public final BackupState state;
    /**
     * Separate state for the episode download. The bitmask constructor always starts it at
     * IdleState and has no argument for it.
     */
    public final BackupState downloadEpisodeState;
    public final String author;
    public final String title;
    public final String cover;
    /**
     * Raw List of episodes; the default is the shared EmptyList.
     */
    public final List episodes;
    public final FilterState filterState;

    public AddEpisodeUiState(BackupState state, BackupState downloadEpisodeState, String author, String title, String cover, List episodes, FilterState filterState) {
        this.state = state;
        this.downloadEpisodeState = downloadEpisodeState;
        this.author = author;
        this.title = title;
        this.cover = cover;
        this.episodes = episodes;
        this.filterState = filterState;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public AddEpisodeUiState(BackupState state, String author, String title, String cover, List episodes, FilterState filterState, int defaults) {
        // For example, defaults = 0x21 gives state DefaultState and an empty episode list and
        // keeps the passed author, title, cover and filter. Bit 2 is never tested here because the
        // download state is always IdleState. The default filter is a new FilterState(15, false).
        this((defaults & 1) != 0 ? DefaultState.INSTANCE : state,
                IdleState.INSTANCE,
                (defaults & 4) != 0 ? "" : author,
                (defaults & 8) != 0 ? "" : title,
                (defaults & 0x10) != 0 ? "" : cover,
                (defaults & 0x20) != 0 ? EmptyList.INSTANCE : episodes,
                (defaults & 0x40) != 0 ? new FilterState(15, false) : filterState);
    }

    // Each set bit in defaults keeps the source's value instead of the given one.
    public static AddEpisodeUiState copy(AddEpisodeUiState source, BackupState downloadEpisodeState, ArrayList episodes, FilterState filterState, int defaults) {
        // state, author, title and cover always come from source, so only bits 2, 0x20 and 0x40
        // count. For example, defaults = 0x60 with a new download state changes only
        // downloadEpisodeState and keeps the source's episodes and filter.
        BackupState state = source.state;
        BackupState downloadState = (defaults & 2) != 0 ? source.downloadEpisodeState : downloadEpisodeState;
        String author = source.author;
        String title = source.title;
        String cover = source.cover;
        List episodeList = (defaults & 0x20) != 0 ? source.episodes : episodes;
        FilterState filter = (defaults & 0x40) != 0 ? source.filterState : filterState;
        return new AddEpisodeUiState(state, downloadState, author, title, cover, episodeList, filter);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits, then the fields are compared one by one with null-aware
        // equality, returning false at the first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof AddEpisodeUiState)) {
            return false;
        } else {
            AddEpisodeUiState uiState = (AddEpisodeUiState) other;
            if (!Intrinsics.areEqual(this.state, uiState.state)) {
                return false;
            } else if (!Intrinsics.areEqual(this.downloadEpisodeState, uiState.downloadEpisodeState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, uiState.author)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, uiState.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cover, uiState.cover)) {
                return false;
            } else if (!Intrinsics.areEqual(this.episodes, uiState.episodes)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.filterState, uiState.filterState)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // state, downloadEpisodeState and filterState are dereferenced directly, so hashCode needs
        // them non-null even though equals tolerates nulls.
        int result = this.state.hashCode() * 31;
        // Folds the download state, the three strings and the episode list into the running value
        // in the same order equals checks them, and the filter hash is added last.
        int combined = Hashing.addList(Hashing.addString(Hashing.addString(Hashing.addString((this.downloadEpisodeState.hashCode() + result) * 31, 31, this.author), 31, this.title), 31, this.cover), 31, this.episodes);
        return this.filterState.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // Builds the text field by field in declaration order, with the two helpers appending the
        // middle pairs of labels and values.
        StringBuilder builder = new StringBuilder("AddEpisodeUiState(state=");
        builder.append(this.state);
        builder.append(", downloadEpisodeState=");
        builder.append(this.downloadEpisodeState);
        builder.append(", author=");
        StringFormat.appendStrings(builder, this.author, ", title=", this.title, ", cover=");
        StringConcat.appendStringAndObject(builder, this.cover, ", episodes=", this.episodes, ", filterState=");
        return builder.append(this.filterState).append(")").toString();
    }
}
