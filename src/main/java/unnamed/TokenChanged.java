/*
 * An event carrying the new text of the form's token field, compared by value. equals uses
 * Objects.equals on the token, so two events with null tokens are equal, and hashCode hashes that
 * same single field so equal events hash alike.
 */
package unnamed;

// The token field of the server connection form changed.
public final class TokenChanged implements SessionEvent {
    public final String token;

    public TokenChanged(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenChanged)) {
            return false;
        }
        TokenChanged other = (TokenChanged) obj;
        return java.util.Objects.equals(this.token, other.token);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(token);
    }

    @Override
    public String toString() {
        return "TokenChanged(" + "token=" + this.token + ")";
    }
}
