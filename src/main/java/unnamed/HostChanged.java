/*
 * Carries the new host text from the connection form as a session event; two instances are equal
 * when their host strings are equal, with two nulls counting as equal.
 */
package unnamed;

// The host field of the server connection form changed.
public final class HostChanged implements SessionEvent {
    public final String host;

    public HostChanged(String host) {
        this.host = host;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostChanged)) {
            return false;
        }
        HostChanged other = (HostChanged) obj;
        return java.util.Objects.equals(this.host, other.host);
    }

    @Override
    public int hashCode() {
        // Gives 31 + host.hashCode(), or 31 when host is null.
        return java.util.Objects.hash(host);
    }

    @Override
    public String toString() {
        return "HostChanged(" + "host=" + this.host + ")";
    }
}
