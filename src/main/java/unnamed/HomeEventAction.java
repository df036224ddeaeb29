/*
 * Wraps one home-screen event as a settings action; equality, hash and text all come from that
 * single event.
 */
package unnamed;

// HomeEventAction: UI state/event holding its fields (equal by value).
public final class HomeEventAction implements SettingsAction {
    public final Object event;

    public HomeEventAction(Object event) {
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeEventAction)) {
            return false;
        }
        HomeEventAction o = (HomeEventAction) other;
        return java.util.Objects.equals(event, o.event);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the event in an array, giving 31 + event.hashCode(), or 31 for a null
        // event, which keeps hashCode consistent with equals.
        return java.util.Objects.hash(event);
    }

    @Override
    public String toString() {
        return "HomeEventAction(event=" + event + ")";
    }
}
