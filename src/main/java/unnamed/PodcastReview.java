package unnamed;

import java.util.Objects;
import java.util.Set;

// A podcast search match under review: the match, the values it offers and the fields chosen to copy.
public final class PodcastReview {
    public final PodcastResult match;
    public final PodcastDraft display;
    public final Set selectedFields;

    public PodcastReview(PodcastResult match, PodcastDraft display, Set selectedFields) {
        this.match = match;
        this.display = display;
        this.selectedFields = selectedFields;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PodcastReview)) {
            return false;
        }
        PodcastReview review = (PodcastReview) other;
        return match.equals(review.match) && display.equals(review.display) && selectedFields.equals(review.selectedFields);
    }

    @Override
    public int hashCode() {
        return Objects.hash(match, display, selectedFields);
    }
}
