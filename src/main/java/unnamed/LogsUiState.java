/*
 * Bundles the logs screen's load state, log list, server log level, filter log level and search
 * text into one immutable value. Equality, hashing and the text form all cover the same five
 * fields in the same order, so two states built from equal parts compare equal and hash alike.
 */
package unnamed;

// The state of the server logs screen.
public final class LogsUiState {
    public final LoadState loadState;
    public final java.util.List logs;
    public final LogLevel serverLogLevel;
    public final LogLevel filterLogLevel;
    public final String searchQuery;

    public LogsUiState(LoadState loadState, java.util.List logs, LogLevel serverLogLevel, LogLevel filterLogLevel, String searchQuery) {
        this.loadState = loadState;
        this.logs = logs;
        this.serverLogLevel = serverLogLevel;
        this.filterLogLevel = filterLogLevel;
        this.searchQuery = searchQuery;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogsUiState)) {
            return false;
        }
        LogsUiState other = (LogsUiState) obj;
        // Objects.equals counts two null fields as equal, so a state with a null search query
        // equals another state whose query is also null.
        return java.util.Objects.equals(this.loadState, other.loadState)
                && java.util.Objects.equals(this.logs, other.logs)
                && java.util.Objects.equals(this.serverLogLevel, other.serverLogLevel)
                && java.util.Objects.equals(this.filterLogLevel, other.filterLogLevel)
                && java.util.Objects.equals(this.searchQuery, other.searchQuery);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(loadState, logs, serverLogLevel, filterLogLevel, searchQuery);
    }

    @Override
    public String toString() {
        return "LogsUiState(" + "loadState=" + this.loadState + ", " + "logs=" + this.logs + ", " + "serverLogLevel=" + this.serverLogLevel + ", " + "filterLogLevel=" + this.filterLogLevel + ", " + "searchQuery=" + this.searchQuery + ")";
    }
}
