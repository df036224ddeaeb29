/*
 * Wraps one ScreenEvent and compares by it, so two actions holding equal events are equal.
 */
package unnamed;

import java.util.Objects;

// Action that hands one screen event to the screen's event sink.
public final class ScreenEventAction {
    public final ScreenEvent event;

    public ScreenEventAction(ScreenEvent event) {
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ScreenEventAction && Objects.equals(this.event, ((ScreenEventAction) other).event);
    }

    @Override
    public int hashCode() {
        // Hashes only the event, matching equals; a null event hashes to 0.
        return Objects.hashCode(this.event);
    }

    @Override
    public String toString() {
        return "ScreenEventAction(event=" + this.event + ")";
    }
}
