/*
 * Holds one immutable snapshot of the open sessions screen. A view model replaces the whole object
 * to change any part, and equals, hashCode and toString all cover the same three fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

// State of the open sessions screen: loading state, the open sessions and the last one-off event.
public final class OpenSessionState {
    public final LoadState loadState;
    public final List sessions;
    public final SessionEvent event;

    /**
     * Stores the arguments as given, so null is accepted for each of them, and the list is kept by
     * reference.
     */
    public OpenSessionState(LoadState loadState, List sessions, SessionEvent event) {
        this.loadState = loadState;
        this.sessions = sessions;
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OpenSessionState)) {
            return false;
        }
        OpenSessionState o = (OpenSessionState) other;
        return Objects.equals(loadState, o.loadState) && Objects.equals(sessions, o.sessions) && Objects.equals(event, o.event);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loadState, sessions, event);
    }

    @Override
    public String toString() {
        return "OpenSessionState(loadState=" + loadState + ", sessions=" + sessions + ", event=" + event + ")";
    }
}
