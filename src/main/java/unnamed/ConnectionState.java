package unnamed;

import java.util.Objects;

// The state of the connection form: its status and its two credential fields.
public final class ConnectionState {
    public final Object status;
    public final String username;
    public final String password;
    public final Object extra;

    public ConnectionState(Object status, String username, String password, Object extra) {
        this.status = status;
        this.username = username;
        this.password = password;
        this.extra = extra;
    }

    // A set bit i of mask keeps the state's own value for the i-th argument.
    public static ConnectionState copy(ConnectionState s, Object status, String username, String password, Object extra, int mask) {
        return new ConnectionState((mask & 1) != 0 ? s.status : status,
                (mask & 2) != 0 ? s.username : username,
                (mask & 4) != 0 ? s.password : password,
                (mask & 8) != 0 ? s.extra : extra);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionState)) {
            return false;
        }
        ConnectionState o = (ConnectionState) obj;
        return Objects.equals(status, o.status) && Objects.equals(username, o.username)
                && Objects.equals(password, o.password) && Objects.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, username, password, extra);
    }
}
