package unnamed;

import java.util.Objects;

// A search screen's state: two values and the query text; copy$default keeps the source field whose mask bit is set (first 1, second 2, query 16).
public final class QueryState {
    public final Object first;
    public final Object second;
    public final String query;

    public QueryState(Object first, Object second, String query) {
        this.first = first;
        this.second = second;
        this.query = query;
    }

    public static QueryState copy$default(QueryState s, Object first, Object second, String query, int mask) {
        return new QueryState((mask & 1) != 0 ? s.first : first, (mask & 2) != 0 ? s.second : second, (mask & 16) != 0 ? s.query : query);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryState)) {
            return false;
        }
        QueryState o = (QueryState) other;
        return Objects.equals(first, o.first) && Objects.equals(second, o.second) && Objects.equals(query, o.query);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, query);
    }
}
