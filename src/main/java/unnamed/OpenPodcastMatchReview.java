/*
 * UI event carrying one int index. Two events are equal exactly when their indices match, and the
 * hash and readable text derive from that index alone.
 */
package unnamed;

public final class OpenPodcastMatchReview implements UiEvent {
    public final int index;

    public OpenPodcastMatchReview(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPodcastMatchReview)) {
            return false;
        }
        return this.index == ((OpenPodcastMatchReview) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringFormat.formatLabelled("OpenPodcastMatchReview(index=", this.index, ")");
    }
}
