/*
 * Immutable value holding the notification server URL, delay and timeout as typed text. Equality,
 * hash and string form cover all three fields.
 */
package unnamed;

// The notification settings as the settings screen edits them: server URL, delay and timeout, as typed.
public final class Metafactory {
    public final String url;
    public final String delay;
    public final String timeout;

    public Metafactory(String url, String delay, String timeout) {
        this.url = url;
        this.delay = delay;
        this.timeout = timeout;
    }

    /**
     * The no-argument form starts all three fields as empty strings, the blank form.
     */
    public Metafactory() {
        this("", "", "");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Metafactory)) {
            return false;
        }
        Metafactory other = (Metafactory) obj;
        // Objects.equals lets any field be null without failing and compares strings by content.
        return java.util.Objects.equals(this.url, other.url) && java.util.Objects.equals(this.delay, other.delay) && java.util.Objects.equals(this.timeout, other.timeout);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(url, delay, timeout);
    }

    @Override
    public String toString() {
        return "Metafactory(url=" + this.url + ", delay=" + this.delay + ", timeout=" + this.timeout + ")";
    }
}
