package unnamed;

import java.util.Objects;

// The state of the match screen: the chosen match, the item details, the search options and the busy flag.
public final class MatchScreenState {
    public final Object index;
    public final MatchDetails details;
    public final Object results;
    public final MatchOptions options;
    public final boolean loading;

    public MatchScreenState(Object index, MatchDetails details, Object results, MatchOptions options, boolean loading) {
        this.index = index;
        this.details = details;
        this.results = results;
        this.options = options;
        this.loading = loading;
    }

    // A set bit i + 4 of mask keeps the state's own value for the i-th argument.
    public static MatchScreenState copy(MatchScreenState s, Object index, MatchDetails details, Object results, MatchOptions options, boolean loading, int mask) {
        return new MatchScreenState((mask & 16) != 0 ? s.index : index,
                (mask & 32) != 0 ? s.details : details,
                (mask & 64) != 0 ? s.results : results,
                (mask & 128) != 0 ? s.options : options,
                (mask & 256) != 0 ? s.loading : loading);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchScreenState)) {
            return false;
        }
        MatchScreenState o = (MatchScreenState) obj;
        return Objects.equals(index, o.index) && Objects.equals(details, o.details)
                && Objects.equals(results, o.results) && Objects.equals(options, o.options) && loading == o.loading;
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, details, results, options, loading);
    }
}
