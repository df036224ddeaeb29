/*
 * Session event carrying a port as text; equality, hash and string form depend on port alone, and
 * two null ports count as equal.
 */
package unnamed;

// PortChanged: UI state/event holding its fields (equal by value).
public final class PortChanged implements SessionEvent {
    public final String port;

    public PortChanged(String port) {
        this.port = port;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortChanged)) {
            return false;
        }
        PortChanged o = (PortChanged) other;
        return java.util.Objects.equals(port, o.port);
    }

    @Override
    public int hashCode() {
        // A null port hashes to 31, not 0, because Objects.hash wraps it in a one-element array.
        return java.util.Objects.hash(port);
    }

    @Override
    public String toString() {
        return "PortChanged(port=" + port + ")";
    }
}
