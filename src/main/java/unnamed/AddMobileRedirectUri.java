/*
 * Redirect action holding a single URI string; equality, hash code and text form all come from
 * that string alone.
 */
package unnamed;

public final class AddMobileRedirectUri implements RedirectAction {
    public final String uri;

    public AddMobileRedirectUri(String str) {
        this.uri = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to itself or to another AddMobileRedirectUri with an equal uri; a null uri
        // throws here and in hashCode.
        if (this != obj) {
            if (obj instanceof AddMobileRedirectUri) {
                AddMobileRedirectUri addMobileRedirectUri = (AddMobileRedirectUri) obj;
                if (this.uri.equals(addMobileRedirectUri.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.concat3("AddMobileRedirectUri(uri=", this.uri, ")");
    }
}
