/*
 * An event value that carries the newly chosen server as an untyped Object. Equality, hashing and
 * text all go through that single field, so two events for equal servers compare equal.
 */
package unnamed;

// The server of the session form changed.
public final class ServerChanged implements SessionEvent {
    public final Object server;

    public ServerChanged(Object server) {
        this.server = server;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerChanged)) {
            return false;
        }
        ServerChanged other = (ServerChanged) obj;
        return java.util.Objects.equals(this.server, other.server);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the field in an array, so the result is 31 plus the server's hash,
        // and 31 when the server is null.
        return java.util.Objects.hash(server);
    }

    @Override
    public String toString() {
        return "ServerChanged(" + "server=" + this.server + ")";
    }
}
