/*
 * Immutable screen state with nine fields, built through two constructors and a static copy. The
 * mask constructor replaces each flagged argument with a default (empty list or map,
 * EmailSettings.NONE, false, a fresh ShareDraft) and always leaves deletingId null. copy builds a
 * new state from an existing one, keeping error and isLoading and taking every other field from
 * either the state or the argument by its mask bit. isLoaded, equals and hashCode only read the
 * fields.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// The state of the e-mail settings screen: the e-reader devices (shares), the users by id, the saved (startDate) and edited (endDate) settings, the device draft.
public final class PodcastEditState {
    public final String error;
    public final List shares;
    public final Map users;
    public final EmailSettings endDate;
    public final EmailSettings startDate;
    public final List results;
    public final boolean isLoading;
    public final ShareDraft draft;
    public final String deletingId;

    public PodcastEditState(String error, List shares, Map users, EmailSettings endDate, EmailSettings startDate, List results, boolean isLoading, ShareDraft draft, String deletingId) {
        this.error = error;
        this.shares = shares;
        this.users = users;
        this.endDate = endDate;
        this.startDate = startDate;
        this.results = results;
        this.isLoading = isLoading;
        this.draft = draft;
        this.deletingId = deletingId;
    }

    // A set bit i of mask takes the default for the i-th value.
    public PodcastEditState(String error, List shares, Map users, EmailSettings endDate, EmailSettings startDate, List results, boolean isLoading, ShareDraft draft, int mask) {
        // Example: mask 129 (128 + 1) gives a null error and a fresh default ShareDraft while the
        // other arguments pass through; a clear bit uses the argument as given, even when it is
        // null.
        this((mask & 1) != 0 ? null : error,
                (mask & 2) != 0 ? Collections.emptyList() : shares,
                (mask & 4) != 0 ? Collections.emptyMap() : users,
                (mask & 8) != 0 ? EmailSettings.NONE : endDate,
                (mask & 16) != 0 ? EmailSettings.NONE : startDate,
                (mask & 32) != 0 ? Collections.emptyList() : results,
                (mask & 64) != 0 ? false : isLoading,
                (mask & 128) != 0 ? new ShareDraft((String) null, (String) null, (String) null, (AvailabilityOption) null, (List) null, (ValidationResult) null, 127) : draft,
                null);
    }

    // A set bit i + 1 of mask keeps the state's own value for the i-th argument.
    public static PodcastEditState copy(PodcastEditState s, List shares, Map users, EmailSettings endDate, EmailSettings startDate, List results, ShareDraft draft, String deletingId, int mask) {
        // Mask values start at 2 because error has no parameter; mask 130 (2 + 128) keeps s.shares
        // and s.draft and takes users, endDate, startDate, results and deletingId from the
        // arguments.
        return new PodcastEditState(s.error,
                (mask & 2) != 0 ? s.shares : shares,
                (mask & 4) != 0 ? s.users : users,
                (mask & 8) != 0 ? s.endDate : endDate,
                (mask & 16) != 0 ? s.startDate : startDate,
                (mask & 32) != 0 ? s.results : results,
                s.isLoading,
                (mask & 128) != 0 ? s.draft : draft,
                (mask & 256) != 0 ? s.deletingId : deletingId);
    }

    // The users (for the devices' user lists) have loaded.
    public boolean isLoaded() {
        // Readiness rests on users alone, so a state with devices but an empty users map still
        // reads as not loaded.
        return !users.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastEditState)) {
            return false;
        }
        PodcastEditState o = (PodcastEditState) obj;
        // All nine fields take part, with nulls compared through Objects.equals.
        return Objects.equals(error, o.error) && Objects.equals(shares, o.shares) && Objects.equals(users, o.users)
                && Objects.equals(endDate, o.endDate) && Objects.equals(startDate, o.startDate)
                && Objects.equals(results, o.results) && isLoading == o.isLoading && Objects.equals(draft, o.draft)
                && Objects.equals(deletingId, o.deletingId);
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, so equal states hash alike.
        return Objects.hash(error, shares, users, endDate, startDate, results, isLoading, draft, deletingId);
    }
}
