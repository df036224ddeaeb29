/*
 * An immutable value for a shared link: id, title, scope and the user list. Equality, hash and
 * text form are all built from these four fields, so two separate objects with equal fields are
 * equal.
 */
package unnamed;

import java.util.List;

// A shared link of a podcast: id, title, visibility scope and the users it is shared with.
public final class ShareLink {
    public final String id;
    public final String title;
    public final AvailabilityOption scope;
    public final List users;

    public ShareLink(String id, String title, AvailabilityOption scope, List users) {
        this.id = id;
        this.title = title;
        this.scope = scope;
        this.users = users;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareLink)) {
            return false;
        }
        ShareLink other = (ShareLink) obj;
        // Objects.equals lets any field be null. users compares by the List contract, so lists
        // with the same elements in the same order match.
        return java.util.Objects.equals(this.id, other.id) && java.util.Objects.equals(this.title, other.title) && java.util.Objects.equals(this.scope, other.scope) && java.util.Objects.equals(this.users, other.users);
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same four fields as equals, which keeps hashCode consistent with
        // it.
        return java.util.Objects.hash(id, title, scope, users);
    }

    @Override
    public String toString() {
        // users prints through the list's own toString, so a long list gives a long string.
        return "ShareLink(" + "id=" + this.id + ", title=" + this.title + ", scope=" + this.scope + ", users=" + this.users + ")";
    }
}
