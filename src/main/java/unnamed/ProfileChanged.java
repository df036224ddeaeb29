/*
 * A session form event that carries the newly chosen profile, compared by value so that events
 * with equal profiles are equal.
 */
package unnamed;

// The profile of the session form changed.
public final class ProfileChanged implements SessionEvent {
    public final Object profile;

    public ProfileChanged(Object profile) {
        this.profile = profile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileChanged)) {
            return false;
        }
        ProfileChanged other = (ProfileChanged) obj;
        // Equality defers to the profile's own equals, and two null profiles count as equal.
        return java.util.Objects.equals(this.profile, other.profile);
    }

    @Override
    public int hashCode() {
        // This works out to 31 plus the profile's hash, or 31 for null.
        return java.util.Objects.hash(profile);
    }

    @Override
    public String toString() {
        return "ProfileChanged(" + "profile=" + this.profile + ")";
    }
}
