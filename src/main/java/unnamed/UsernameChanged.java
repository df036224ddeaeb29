/*
 * Carries a new username as both a session event and a server event. Two instances are equal when
 * their usernames are equal, and they hash the same.
 */
package unnamed;

// The username field of the login form changed.
public final class UsernameChanged implements SessionEvent, ServerEvent {
    public final String username;

    public UsernameChanged(String username) {
        this.username = username;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsernameChanged)) {
            return false;
        }
        UsernameChanged other = (UsernameChanged) obj;
        // Objects.equals treats two null usernames as equal instead of throwing.
        return java.util.Objects.equals(this.username, other.username);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(username);
    }

    @Override
    public String toString() {
        return "UsernameChanged(" + "username=" + this.username + ")";
    }
}
