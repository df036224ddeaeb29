/*
 * Immutable pairing of an episode edit state with a list of events, with value equality over both
 * parts.
 */
package unnamed;

import java.util.List;

public final class EditEpisodeMatchResult {
    public final EpisodeEditState state;
    public final List events;

    public EditEpisodeMatchResult(EpisodeEditState state, List events) {
        this.state = state;
        this.events = events;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditEpisodeMatchResult) {
                EditEpisodeMatchResult editEpisodeMatchResult = (EditEpisodeMatchResult) obj;
                // Both parts are compared with equals, so a null state or events list throws here;
                // the same holds for hashCode.
                if (this.state.equals(editEpisodeMatchResult.state) && this.events.equals(editEpisodeMatchResult.events)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The state's hash times 31 plus the events hash, so hashes of 2 and 5 give 67.
        return this.events.hashCode() + (this.state.hashCode() * 31);
    }

    public final String toString() {
        return "EditEpisodeMatchResult(state=" + this.state + ", events=" + this.events + ")";
    }
}
